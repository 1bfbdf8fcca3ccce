package com.brileren.hbi.snoo.ui.logs.utils

import com.brileren.hbi.snoo.ui.logs.adapter.MinutesSliderAdapter.MinuteItem
import com.brileren.hbi.snoo.ui.logs.model.SnooSleepItem
import com.brileren.hbi.utils.SleepDateUtils
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Builds the zoom mode's ruler: a minute per row over the days loaded, latest first, each with the sessions running then. */
class ZoomRulerManager {
    /** A built ruler: its rows, the row of the selected day's latest session (-1 if none), the rows half the ruler shows, the rows that hold sessions. */
    class RulerUpdate(val items: ArrayList<MinuteItem>, val targetPosition: Int, val visibleOffset: Int, val changes: List<Int>)

    /**
     * Last built rows. Each build is compared with this, so one manager should serve one ruler.
     */
    private var previous: List<MinuteItem> = emptyList()

    fun buildRuler(
        sleepItems: List<SnooSleepItem>,
        isInitialSetup: Boolean,
        rangeStart: Date,
        rangeEnd: Date,
        selectedDate: Date,
        halfCount: Int,
        maxDate: Date,
        firstMinuteDate: Date?
    ): Flow<RulerUpdate> = flow {
        /**
         * Either argument order works: the range always runs from the start of the earlier day.
         */
        val from = SleepDateUtils.startOfDay(minOf(rangeStart, rangeEnd))
        /**
         * Capped at maxDate, so no rows are built for minutes after it.
         */
        val to = minOf(SleepDateUtils.getSleepDayEnd(maxOf(rangeStart, rangeEnd)), maxDate)
        val sessions = sleepItems.flatMap { it.getJournalSessions() }
        val items = ArrayList<MinuteItem>()
        /**
         * Starts at the last whole minute before to. For example, with from 00:00 and to 02:00
         * that is 120 minutes, giving rows 01:59 down to 00:00.
         */
        var minute = SleepDateUtils.addMinutes(from, SleepDateUtils.minutesBetween(from, to) - 1)
        while (!minute.before(from)) {
            // A session covers its start minute up to, but not including, its end.
            val running = sessions.filter { !minute.before(it.startTime) && minute.before(SleepDateUtils.addSeconds(it.startTime, it.durationSeconds)) }
            // The flag is true on every fifth minute counted from from, so 00:00, 00:05 and so on.
            items.add(MinuteItem(minute, running, SleepDateUtils.minutesBetween(from, minute) % 5 == 0, false))
            minute = SleepDateUtils.addMinutes(minute, -1)
        }
        val latest = sessions.filter { SleepDateUtils.isSameDay(it.startTime, selectedDate) }.maxByOrNull { it.startTime }
        /**
         * Rows run latest first, so this is the first row at or before the session's start.
         * Without a session on the selected day, it is -1.
         */
        val target = latest?.let { session -> items.indexOfFirst { !it.date.after(session.startTime) } } ?: -1
        /**
         * Compares by row index, so a range that shifts can mark rows as changed even when their
         * sessions match.
         */
        val changes = items.indices.filter { items[it].sessions != previous.getOrNull(it)?.sessions }
        previous = items
        emit(RulerUpdate(items, target, halfCount, changes))
    }
}
