package com.brileren.hbi.commSdk.journaling.networking.journal.sleeping

import java.time.OffsetDateTime
import java.util.Date

/** The baby's last sleeping session, from the sleep service; no end while it still runs. */
class SleepingSession(
    val startTime: String? = null,
    val endTime: String? = null
) {
    val startDate: Date? get() = parse(startTime)
    val endDate: Date? get() = parse(endTime)

    /**
     * The string must carry an offset, such as "+01:00" or "Z". A missing or unparsable value
     * gives null.
     */
    private fun parse(value: String?) = value?.let { runCatching { Date.from(OffsetDateTime.parse(it).toInstant()) }.getOrNull() }
}
