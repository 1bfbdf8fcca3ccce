package com.brileren.hbi.weeklycharts.entry

import com.github.mikephil.charting.data.BarEntry

/** A day's bar: one amount. */
class SingleAmountEntry(x: Float, val amount: Int) : BarEntry(x, amount.toFloat())
