package com.brileren.hbi.ui.journaling.summary.model

import com.brileren.hbi.commSdk.journaling.networking.journal.Journal
import java.util.Date

/** The day header of a summary list. */
class SummaryTimeHeader(val date: Date)

/** The row a summary list shows when no session of the shown kinds is left. */
class SummaryEmptyItem : SummaryBaseItem()

/** A sleep session of the day. */
class SummarySleepItem(sessionId: String, startDate: Date?, endDate: Date?) : SummaryBaseItem(sessionId, startDate, endDate)

/** A feeding or diaper change of the day. */
class SummaryJournalItem(val journal: Journal) : SummaryBaseItem(startDate = journal.journalStartTime)
