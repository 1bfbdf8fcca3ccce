package com.brileren.hbi.commSdk.journaling.networking.journal

import java.time.OffsetDateTime
import java.util.Date

/** One journal entry from the backend; JournalDeserializer picks the subclass from its "type". */
open class Journal {
    /** Start time as the backend sends it (ISO-8601 with offset). */
    var startTime: String? = null

    /** The start time as a date, null when missing or unreadable. */
    val journalStartTime: Date?
        get() = startTime?.let { runCatching { Date.from(OffsetDateTime.parse(it).toInstant()) }.getOrNull() }
}
