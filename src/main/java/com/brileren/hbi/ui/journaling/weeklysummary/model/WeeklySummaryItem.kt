package com.brileren.hbi.ui.journaling.weeklysummary.model

import com.brileren.hbi.ui.journaling.summary.model.SummaryBaseItem
import java.util.Date

/** A day of a weekly summary: its header and its entries. */
data class WeeklySummaryItem(val header: Any, val entries: List<SummaryBaseItem>)

/** The header of a weekly summary's day. */
data class WeeklySummaryTimeHeaderItem(val date: Date)
