package com.brileren.hbi.ui.journaling.dailyoverview.model

import com.brileren.hbi.commSdk.api.data.sleep.SnooLevel
import java.util.Date

/** One day of a journal overview: its sleep sessions, and the night feedings and diapers when known. */
data class DailyOverviewItem(
    val date: Date,
    val overviewEntry: List<SnooLevel>?,
    val nightFeedings: List<Any>?,
    val nightDiapers: List<Any>?,
    val babyName: String?,
)
