package com.brileren.hbi.ui.journaling.weeklysummary.model

import java.util.Date

/** The header of one day in a week's summary. */
class WeeklySummaryTimeHeaderItem(val sessionStartTime: Date)

/** One day of a week's summary: its header and its rows. */
class WeeklySummaryItem(val headerItem: Any, val items: List<Any>)
