package com.brileren.hbi.commSdk.journaling.networking.journal

import com.brileren.hbi.utils.DateUtils
import java.util.Date

/** One journal entry from the backend; JournalDeserializer picks the subclass from its "type". */
open class Journal {
    /** Start time as the backend sends it (ApiDate's form, in the device's time zone). */
    var startTime: String? = null

    /** The start time as a date, null when missing or unreadable. */
    val journalStartTime: Date?
        get() = DateUtils.stringToDate(startTime)
}
