/* Stand-in for MPAndroidChart's BarData (not on Maven Central): the data sets a bar chart draws. */
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<BarDataSet> dataSets;

    public BarData(BarDataSet... dataSets) {
        // Fixed-size list, unlike the library's growable one.
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<BarDataSet> getDataSets() { return dataSets; }
}
