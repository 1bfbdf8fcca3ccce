package com.brileren.hbi.weeklycharts.dataset

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

/** A weekly chart's bar data set; feeding sets say so. */
open class ChartDataSet(entries: List<BarEntry>?, label: String?, color: Int, barWidth: Float) : BarDataSet(entries, label) {
    /**
     * Overridden by feeding data sets; false for every other set.
     */
    open fun isFeeding(): Boolean = false
}
