package com.brileren.hbi.weeklycharts.entry

import com.github.mikephil.charting.data.BarEntry

/** A day's point: an amount in the data set's unit. */
class DoubleAmountEntry(x: Float, val amount: Amount) : BarEntry(x, amount.value.toFloat()) {
    /**
     * The bar's y is value as a Float: Amount(120) draws at 120f.
     */
    data class Amount(val value: Int)
}
