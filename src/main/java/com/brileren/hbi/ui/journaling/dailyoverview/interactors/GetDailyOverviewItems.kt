/*
 * Builds the daily overview list by combining three streams: grouped sleep logs, diaper sessions
 * keyed by day, and grouped feeding sessions keyed by day. Sleep logs drive the output, so each
 * sleep log yields one item. Diaper or feeding entries for a day with no sleep log are dropped.
 */
package com.brileren.hbi.ui.journaling.dailyoverview.interactors

import com.brileren.hbi.ui.journaling.dailyoverview.model.DailyOverviewItem
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData
import com.brileren.hbi.utils.DateUtils
import com.brileren.hbi.utils.combine
import com.hbi.core.ViewState
import java.util.Date

/**
 * Holds no state of its own; each streamItems call builds a fresh combined stream from the three
 * injected interactors.
 */
class GetDailyOverviewItems constructor(
    private val getGroupedFeedingSessions: GetGroupedFeedingSessions,
    private val getGroupedSleepSessions: GetGroupedSleepSessions,
    private val getDiaperSessions: GetDiaperSessions,
) {
    /**
     * Sleep sessions use selectedDate as given, but diaper and feeding sessions are requested up to
     * selectedDate plus one day so the last day's entries fall inside the window.
     */
    fun streamItems(
        date: Date,
        selectedDate: Date,
        sessionVisibilityState: SessionVisibilityStateData? = null
    ) = combine(
        getGroupedSleepSessions.observeSleepLogs(
            date,
            selectedDate,
        ),
        getDiaperSessions.observeDiaperSessions(
            date,
            DateUtils.addDays(
                selectedDate,
                1
            )
        ),
        getGroupedFeedingSessions.observeFeedingSessions(
            date,
            DateUtils.addDays(
                selectedDate,
                1
            )
        ),
    ) { dailyLogs, diaperSessions, feedingSessions ->
        ViewState.success(dailyLogs.map { dailySleepLog ->
            val date = dailySleepLog.date
            // Diaper and feeding entries are looked up by the sleep log's Date, so it must equal
            // the map key exactly, and a day missing from a map gives null. A null visibility
            // state falls back to a default SessionVisibilityStateData.
            DailyOverviewItem(
                date,
                dailySleepLog.sessions,
                diaperSessions[date],
                feedingSessions[date],
                sessionVisibilityState ?: SessionVisibilityStateData()
            )
        })
    }
}
