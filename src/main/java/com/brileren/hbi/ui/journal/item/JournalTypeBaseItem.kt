package com.brileren.hbi.ui.journal.item

import androidx.annotation.StringRes
import java.util.Date

/**
 * The last entry of one journal type: its title and when it was logged ([timestamp] 0 when the
 * baby has no entry of that type yet). [getJournalType] is the row's view type.
 */
abstract class JournalTypeBaseItem(@StringRes val titleRes: Int, val timestamp: Long) {

    /**
     * Each subclass returns its own constant from below; the values must stay distinct.
     */
    abstract fun getJournalType(): Int

    /** No entry of this type yet. */
    val isEmpty: Boolean get() = timestamp == 0L

    /** When the entry was logged, null when there is none. */
    val time: Date? get() = if (isEmpty) null else Date(timestamp)

    /**
     * Timestamp 0 doubles as "no entry", so an entry dated exactly at the epoch would also count
     * as empty.
     */
    companion object {
        const val JOURNAL_SLEEPING = 1
        const val JOURNAL_FEEDING = 2
        const val JOURNAL_DIAPER = 3
        const val JOURNAL_PUMPING = 4
        const val JOURNAL_MEASUREMENTS = 5

        /** The journal's start time in milliseconds, 0 when there is none. */
        fun timestampOf(date: Date?): Long = date?.time ?: 0L
    }
}
