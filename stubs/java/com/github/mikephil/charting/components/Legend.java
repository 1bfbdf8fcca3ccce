/* Stand-in for MPAndroidChart's Legend (github.com/PhilJay/MPAndroidChart, not on Maven Central): only the legend forms. */
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }
}
