package com.brileren.hbi.ui.journaling.weeklysummary.model

import java.util.Date

/** The header of one day in a week's summary. */
class WeeklySummaryTimeHeaderItem(val sessionStartTime: Date) {
    /** The day (the sleep journal's name for it). */
    val date: Date get() = sessionStartTime
}

/** One day of a week's summary: its header and its rows. */
class WeeklySummaryItem(val headerItem: Any, val items: List<Any>) {
    /** The header (the sleep journal's name for it). */
    val header: Any get() = headerItem
}
