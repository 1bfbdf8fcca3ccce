package com.brileren.hbi.ui.journaling.weeklyoverview.model

import com.brileren.hbi.ui.journaling.dailyoverview.model.DailyOverviewItem
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData
import java.util.Date

/** One week of the weekly overview: its days from [weekStart]; a [dummy] week is not loaded yet. */
class WeeklyOverviewItem(
    val weekStart: Date,
    val items: List<DailyOverviewItem>,
    val sessionVisibility: SessionVisibilityStateData = SessionVisibilityStateData(),
    val dummy: Boolean = false
) {
    companion object {
        /**
         * A placeholder week with no days and the default visibility state.
         */
        fun createDummy(weekStart: Date) = WeeklyOverviewItem(weekStart, listOf(), dummy = true)
    }
}
