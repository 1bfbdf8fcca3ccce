/* Stand-in for MPAndroidChart's DataSet/BaseDataSet (not on Maven Central): a labelled list of entries and its drawing flags. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.Legend;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected List<T> mEntries;
    private final String label;
    private boolean drawValues = true;
    private boolean highlightEnabled = true;

    public DataSet(List<T> entries, String label) {
        this.mEntries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public List<T> getEntries() { return mEntries; }

    public String getLabel() { return label; }

    public int getEntryIndex(T e) { return mEntries.indexOf(e); }

    /**
     * This stub always returns DEFAULT. MPAndroidChart's data sets return the form given through
     * setForm, which starts as DEFAULT.
     */
    public Legend.LegendForm getForm() { return Legend.LegendForm.DEFAULT; }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    public boolean isDrawValuesEnabled() { return drawValues; }

    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }

    public boolean isHighlightEnabled() { return highlightEnabled; }
}
