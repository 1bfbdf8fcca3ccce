package com.brileren.hbi.ui.journaling.mapper

import com.brileren.hbi.ui.journaling.dailyoverview.model.DailyOverviewItem
import com.brileren.hbi.ui.journaling.summary.model.SummaryBaseItem
import java.util.Date

/** Maps a journal's loaded days to what its overview and summary show. */
object JournalingMapperUtils {
    /** The days the overview shows, latest first. */
    fun mapDailyOverviewItems(items: List<DailyOverviewItem>): List<DailyOverviewItem> = items.sortedByDescending { it.date }

    fun createEmptyDailyOverviewItems(): List<DailyOverviewItem> = emptyList()

    /** The day's sessions as summary rows, earliest first. */
    fun mapToWeeklySummaryEntries(item: DailyOverviewItem): List<SummaryBaseItem> =
        item.overviewEntry.orEmpty().mapNotNull { level ->
            level.startDate?.let { start -> SummaryBaseItem(level.sessionId, start, Date(start.time + level.stateDuration * 1000)) }
        }.sortedBy { it.startDate }
}
