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
    val sessionId: String = "",
    val hold: Boolean = false,
    val snooStopped: Boolean = false,
    val nextLevel: String? = null,
    val settings: Settings? = null,
    val sessionDetails: SessionDetails? = null,
    val levelDetails: Map<String, String>? = null
) : Parcelable {
    /** The SNOO's settings during the level. */
    @Parcelize
    data class Settings(
        val motionLimiter: Boolean = false,
        val weaning: Boolean = false,
        val carRideMode: Boolean = false,
        val minimalLevel: SnooLevelState? = null
    ) : Parcelable

    /** The SNOO session the level is part of: its start ("yyyy-MM-dd HH:mm:ss.SSS") and length (seconds). */
    @Parcelize
    data class SessionDetails(val start: String? = null, val duration: Long? = null) : Parcelable

    /** The start time as a date, null when missing or unreadable. */
    val startDate: Date?
        get() = startTime?.let { runCatching { Date.from(OffsetDateTime.parse(it).toInstant()) }.getOrNull() }

    /** A session the parent logged by hand: the sleep service gives its level as MANUAL. */
    val isManualSession: Boolean
        get() = level == SnooLevelState.MANUAL.value

    /** A level of a session the SNOO ran. */
    val isSNOOSession: Boolean
        get() = !isManualSession && sessionId.isNotEmpty()

    /** A level where the SNOO soothes (levels 1 to 4) rather than rocks the sleeping baby. */
    val isSNOOSoothingSession: Boolean
        get() = isSNOOSession && level in SOOTHING_LEVELS

    /**
     * Any level other than 1 to 4 counts as sleeping once isSNOOSession holds. That includes a
     * null level or one this code does not name.
     */
    val isSNOOSleepingSession: Boolean
        get() = isSNOOSession && level !in SOOTHING_LEVELS

    private companion object {
        /**
         * Levels are compared by the enum's value text, the form level holds. Text that differs at
         * all, even only in case, does not match.
         */
        val SOOTHING_LEVELS = listOf(SnooLevelState.LEVEL1, SnooLevelState.LEVEL2, SnooLevelState.LEVEL3, SnooLevelState.LEVEL4).map { it.value }
    }
}
