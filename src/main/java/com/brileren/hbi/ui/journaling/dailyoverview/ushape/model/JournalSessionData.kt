package com.brileren.hbi.ui.journaling.dailyoverview.ushape.model

import com.brileren.hbi.commSdk.api.data.sleep.SleepLog
import java.util.Date

/** A session drawn on the U shape: when it starts and how long it lasts (seconds). */
sealed class JournalSessionData(val startTime: Date, val durationSeconds: Int) {

    /** A sleep level; SNOO levels also carry the device's settings. */
    data class JournalSessionSleepData(
        val date: Date,
        val duration: Int,
        val sleepLog: SleepLog? = null,
        val level: String? = null,
        val label: String? = null,
        val miniTemp: Boolean = false,
        val weaning: Boolean = false,
        val carRideMode: Boolean = false,
        val hold: Boolean = false,
        val sessionStart: String? = null,
        val sessionDuration: Long? = null,
        val snooStopped: Boolean = false,
        val nextLevel: String? = null,
        val minimalLevel: String = "",
        val isManualSession: Boolean = false
    ) : JournalSessionData(date, duration) {
        /**
         * These are aliases under other names: motionLimiter reads miniTemp, carRide reads
         * carRideMode and startingLevel reads minimalLevel. Being body properties, they take no
         * part in equals or copy.
         */
        val motionLimiter get() = miniTemp
        val carRide get() = carRideMode
        val startingLevel get() = minimalLevel
    }

    /** A SNOO soothing level, with the same details as a sleep level. */
    data class JournalSessionSoothingData(
        val date: Date,
        val duration: Int,
        val sleepLog: SleepLog? = null,
        val level: String? = null,
        val label: String? = null,
        val miniTemp: Boolean = false,
        val weaning: Boolean = false,
        val carRideMode: Boolean = false,
        val hold: Boolean = false,
        val sessionStart: String? = null,
        val sessionDuration: Long? = null,
        val snooStopped: Boolean = false,
        val nextLevel: String? = null,
        val minimalLevel: String = "",
        val isManualSession: Boolean = false
    ) : JournalSessionData(date, duration) {
        /**
         * These are the same aliases as in the sleep data. The two classes share no base beyond
         * JournalSessionData, so any change to them must be made in both.
         */
        val motionLimiter get() = miniTemp
        val carRide get() = carRideMode
        val startingLevel get() = minimalLevel
    }

    /** A stretch with no session. */
    data class JournalSessionEmptyData(val date: Date, val duration: Int = 0) : JournalSessionData(date, duration)

    /** A stretch whose session is not known. */
    data class JournalSessionUnknownData(val date: Date, val duration: Int = 0) : JournalSessionData(date, duration)

    /**
     * Diaper changes, bottle feedings and solid feedings are instants: their duration is always 0.
     */
    data class JournalSessionDiaperChangeData(val date: Date, val diaperType: String?) : JournalSessionData(date, 0)

    data class JournalSessionBottleFeedData(val date: Date) : JournalSessionData(date, 0)

    /**
     * Breast feeding is the only feeding with a length, and it is taken from durationSec.
     */
    data class JournalSessionBreastFeedData(val date: Date, val durationSec: Int) : JournalSessionData(date, durationSec)

    data class JournalSessionSolidFeedData(val date: Date) : JournalSessionData(date, 0)

    /** The rest of today, from now to the day's end. */
    data class JournalSessionFutureTimeData(val date: Date, val duration: Int) : JournalSessionData(date, duration)
}
