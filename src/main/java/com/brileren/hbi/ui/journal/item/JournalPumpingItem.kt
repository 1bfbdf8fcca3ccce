/*
 * Builds the row for the last pumping session; it becomes an empty row when the journal is null.
 */
package com.brileren.hbi.ui.journal.item

import com.brileren.hbi.R
import com.brileren.hbi.commSdk.journaling.networking.journal.pumping.PumpingJournal
import com.brileren.hbi.utils.DateUtils
import java.util.Date

/** The last pumping: the amounts per side (ml) and how long it took. */
class JournalPumpingItem(journal: PumpingJournal?) :
    JournalTypeBaseItem(R.string.journal_type_pumping, timestampOf(journal?.journalStartTime)) {

    override fun getJournalType() = JOURNAL_PUMPING

    /**
     * Missing amounts count as 0.0, so amount still sums both sides, for example 40 + 0 = 40.
     */
    val leftAmount: Double = journal?.leftAmount ?: 0.0
    val rightAmount: Double = journal?.rightAmount ?: 0.0
    val amount: Double get() = leftAmount + rightAmount
    /**
     * The duration in seconds is scaled to milliseconds; a null duration gives a zero span.
     */
    val duration: String = DateUtils.formatDuration(Date(0), Date((journal?.duration ?: 0L) * 1000))
}
