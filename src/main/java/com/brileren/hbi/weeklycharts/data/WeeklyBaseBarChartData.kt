package com.brileren.hbi.weeklycharts.data

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet

/** Bar chart data of a weekly chart: one data set. */
open class WeeklyBaseBarChartData(set: BarDataSet) : BarData(set)
