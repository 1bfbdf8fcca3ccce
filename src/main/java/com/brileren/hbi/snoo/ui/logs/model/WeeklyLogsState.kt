package com.brileren.hbi.snoo.ui.logs.model

import com.brileren.hbi.commSdk.api.data.sleep.SleepLog
import java.util.Date

/** What the weekly tab shows: nothing yet, or its pages (one per week, oldest first). */
sealed class WeeklyLogsState {
    object Idle : WeeklyLogsState()

    /**
     * Holds every week's page. A week whose days are null has not been loaded yet.
     */
    class Loaded(val items: List<WeeklyLogsItem>) : WeeklyLogsState()
}

/** One week's page: its first day, the logs of its days once loaded, and whether the sleep-data consent is given. */
data class WeeklyLogsItem(val weekStart: Date, val days: List<Pair<Date, SleepLog>>?, val hasConsent: Boolean)
