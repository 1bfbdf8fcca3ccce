package com.brileren.hbi.ui.journal.item

import com.brileren.hbi.R
import com.brileren.hbi.commSdk.journaling.networking.journal.sleeping.SleepingSession
import com.brileren.hbi.utils.DateUtils
import java.util.Date

/** The baby's last sleeping session: its duration, and its end (its start while it still runs). */
class JournalSleepingItem(val entry: SleepingSession) :
    JournalTypeBaseItem(R.string.journal_type_sleeping, timestampOf(entry.endDate ?: entry.startDate)) {

    override fun getJournalType() = JOURNAL_SLEEPING

    /** "1h 5m"; null when there is no session. */
    val duration: String?
        get() = entry.startDate?.let { DateUtils.formatDuration(it, entry.endDate ?: Date()) }

    /**
     * Same as duration; a session without an end is measured up to now, so the text grows between
     * reads.
     */
    val durationText: String? get() = duration
}
