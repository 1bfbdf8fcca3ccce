package com.brileren.hbi.ui.journaling.summary.model

import java.util.Date

/** A row of a sleep summary list: one session, from [startDate] to [endDate]. */
open class SummaryBaseItem(
    val sessionId: String = "",
    val startDate: Date? = null,
    val endDate: Date? = null,
    val isInProgress: Boolean = false,
    val isManual: Boolean = false,
    val sessionNotes: String? = null
)

/** The row that adds a sleep session. */
class SummaryAddItem : SummaryBaseItem()
