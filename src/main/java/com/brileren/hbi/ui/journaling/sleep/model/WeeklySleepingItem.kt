package com.brileren.hbi.ui.journaling.sleep.model

import com.brileren.hbi.ui.journaling.common.weekly.viewmodel.JournalWeeklyViewModelBase
import com.brileren.hbi.ui.journaling.dailyoverview.model.DailyOverviewItem
import java.util.Date

/** A week of sleep: its days from [weekStart]; a dummy stands for a week not loaded yet. */
data class WeeklySleepingItem(
    override val weekStart: Date,
    override val items: List<DailyOverviewItem>,
    override val isDummy: Boolean = false,
) : JournalWeeklyViewModelBase.WeeklyItem {
    companion object {
        /**
         * A dummy has no days; isDummy tells it apart from a loaded week that has no entries.
         */
        fun createDummy(weekStart: Date) = WeeklySleepingItem(weekStart, emptyList(), true)
    }
}
