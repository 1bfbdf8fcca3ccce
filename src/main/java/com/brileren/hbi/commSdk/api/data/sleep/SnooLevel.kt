package com.brileren.hbi.commSdk.api.data.sleep

import android.os.Parcelable
import com.brileren.hbi.networking.model.journal.enums.SnooLevelState
import kotlinx.parcelize.Parcelize
import java.time.OffsetDateTime
import java.util.Date

/** One level (state) of a sleep log: what it was, when it started and how long it lasted (seconds). */
@Parcelize
data class SnooLevel(
    val level: String? = null,
    val label: String? = null,
    val stateDuration: Long = 0L,
    val startTime: String? = null,
    val sessionId: String = ""
) : Parcelable {
    /** The start time as a date, null when missing or unreadable. */
    val startDate: Date?
        get() = startTime?.let { runCatching { Date.from(OffsetDateTime.parse(it).toInstant()) }.getOrNull() }

    /** A session the parent logged by hand: the sleep service gives its level as MANUAL. */
    val isManualSession: Boolean
        get() = level == SnooLevelState.MANUAL.value
}
