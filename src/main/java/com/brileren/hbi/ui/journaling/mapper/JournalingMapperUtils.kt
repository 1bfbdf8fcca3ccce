package com.brileren.hbi.ui.journaling.mapper

import com.brileren.hbi.commSdk.api.data.sleep.SnooLevel
import com.brileren.hbi.ui.journaling.dailyoverview.model.DailyOverviewItem
import com.brileren.hbi.ui.journaling.summary.model.SummaryBaseItem
import com.brileren.hbi.ui.journaling.summary.model.SummaryJournalItem
import com.brileren.hbi.ui.journaling.summary.model.SummarySleepItem
import java.util.Date

/** Turns the journaling models into the rows the overviews list. */
object JournalingMapperUtils {

    /** The day's sleep sessions, feedings and diaper changes, in time order. */
    fun mapToUiItems(item: DailyOverviewItem): List<SummaryBaseItem> {
        // Levels from both lists merge into one session by sessionId. An empty id falls back to
        // startTime as the group key.
        val sleeps = (item.sleepLevels.orEmpty() + item.secondSleepLevels.orEmpty())
            .groupBy { it.sessionId.ifEmpty { it.startTime.orEmpty() } }.values
            .mapNotNull { levels -> levels.first().startDate?.let { SummarySleepItem(levels.first().sessionId, it, end(levels, it)) } }
        val journals = (item.feedings.orEmpty() + item.diaperSessions.orEmpty())
            .filter { it.journalStartTime != null }.map { SummaryJournalItem(it) }
        // The sort is stable, so on equal start dates sleeps stay before journals.
        return (sleeps + journals).sortedBy { it.startDate }
    }

    /**
     * stateDuration is summed in seconds. Example: a 10:00:00 start with levels of 600 s and 1200
     * s gives 1800 s, so the session ends at 10:30:00.
     */
    private fun end(levels: List<SnooLevel>, start: Date) = Date(start.time + levels.sumOf { it.stateDuration } * 1000)

    /** The days the overview shows, latest first. */
    fun mapDailyOverviewItems(items: List<DailyOverviewItem>): List<DailyOverviewItem> = items.sortedByDescending { it.date }

    fun createEmptyDailyOverviewItems(): List<DailyOverviewItem> = emptyList()

    /** The day's rows for the sleep journal's week summary (as [mapToUiItems]). */
    fun mapToWeeklySummaryEntries(item: DailyOverviewItem): List<SummaryBaseItem> = mapToUiItems(item)

    /** The day's rows for a week's summary (as [mapToUiItems]). */
    fun createTimelineItems(item: DailyOverviewItem): List<SummaryBaseItem> = mapToUiItems(item)
}
