/*
 * Wraps one date's SleepLog for the logs UI and derives two things from its detailed levels at
 * construction. It counts sessions starting before or after a reference time on that date, and it
 * builds a flat list of journal entries from manual, SNOO sleeping and SNOO soothing levels. Both
 * are computed only in init, and the parcel carries just the date, the log and the consent flag.
 * Unparceling therefore runs the constructor again, rebuilding the counts and sessions from the
 * same log.
 */
package com.brileren.hbi.snoo.ui.logs.model

import android.os.Parcel
import android.os.Parcelable
import com.brileren.hbi.utils.SleepDateUtils
import com.brileren.hbi.commSdk.api.data.sleep.SleepLog
import com.brileren.hbi.commSdk.api.data.sleep.SnooLevel
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.JournalSessionData
import java.util.Date

class SnooSleepItem(
    private val currentDate: Date,
    private val sleepLog: SleepLog,
    private var hasConsent: Boolean
) : Parcelable {

    /**
     * Derived counts, written only by computeSessionCounts during init.
     */
    private var pastCount = 0
    private var futureCount = 0
    /**
     * Filled once in init, in this order: manual levels, then sleeping levels, then soothing
     * levels, each in detailedLevels order.
     */
    private var journalSessions = mutableListOf<JournalSessionData>()

    init {
        computeSessionCounts()
        buildJournalSessions()
    }

    /**
     * Returns null when detailedLevels is null; callers use ?. and skip that case.
     */
    private fun getManualSessions(): List<SnooLevel>? {
        val levels = sleepLog.detailedLevels
        return levels?.filter { it.isManualSession }
    }

    private fun getSnooSleepingSessions(): List<SnooLevel>? {
        val levels = sleepLog.detailedLevels
        return levels?.filter { it.isSNOOSleepingSession }
    }

    private fun getSoothingSessions(): List<SnooLevel>? {
        val levels = sleepLog.detailedLevels
        return levels?.filter { it.isSNOOSoothingSession }
    }

    /**
     * A level with no startDate is left out of every group, because each add sits inside
     * startDate?.let.
     */
    private fun buildJournalSessions() {
        // Manual sessions
        getManualSessions()?.forEach { snooLevel ->
            snooLevel.startDate?.let {
                // Manual entries fill only the base fields; the SNOO settings, hold and session
                // fields are left at the constructor defaults.
                journalSessions.add(
                    JournalSessionData.JournalSessionSleepData(
                        date = it,
                        duration = snooLevel.stateDuration.toInt(),
                        sleepLog = sleepLog,
                        level = snooLevel.level,
                        label = snooLevel.label
                    )
                )
            }
        }

        // SNOO Sleeping sessions
        getSnooSleepingSessions()?.forEach { snooLevel ->
            snooLevel.startDate?.let {
                snooLevel.levelDetails
                // A null settings object gives false for each flag and an empty minimalLevel, so a
                // missing settings block reads as all options off.
                journalSessions.add(
                    JournalSessionData.JournalSessionSleepData(
                        date = it,
                        duration = snooLevel.stateDuration.toInt(),
                        sleepLog = sleepLog,
                        level = snooLevel.level,
                        label = snooLevel.label,
                        miniTemp = snooLevel.settings?.motionLimiter ?: false,
                        weaning = snooLevel.settings?.weaning ?: false,
                        carRideMode = snooLevel.settings?.carRideMode ?: false,
                        hold = snooLevel.hold,
                        sessionStart = snooLevel.sessionDetails?.start,
                        sessionDuration = snooLevel.sessionDetails?.duration,
                        snooStopped = snooLevel.snooStopped,
                        nextLevel = snooLevel.nextLevel,
                        minimalLevel = snooLevel.settings?.minimalLevel?.name
                            ?: "",
                        isManualSession = snooLevel.isManualSession
                    )
                )
            }
        }

        // SNOO Soothing sessions
        getSoothingSessions()?.forEach { snooLevel ->

            snooLevel.startDate?.let {
                // Soothing levels get the same fields as sleeping levels but are wrapped in the
                // soothing variant, so consumers can tell the two apart by type.
                journalSessions.add(
                    JournalSessionData.JournalSessionSoothingData(
                        date = it,
                        duration = snooLevel.stateDuration.toInt(),
                        sleepLog = sleepLog,
                        level = snooLevel.level,
                        label = snooLevel.label,
                        miniTemp = snooLevel.settings?.motionLimiter ?: false,
                        weaning = snooLevel.settings?.weaning ?: false,
                        carRideMode = snooLevel.settings?.carRideMode ?: false,
                        hold = snooLevel.hold,
                        sessionStart = snooLevel.sessionDetails?.start,
                        sessionDuration = snooLevel.sessionDetails?.duration,
                        snooStopped = snooLevel.snooStopped,
                        nextLevel = snooLevel.nextLevel,
                        minimalLevel = snooLevel.settings?.minimalLevel?.name
                            ?: "",
                        isManualSession = snooLevel.isManualSession
                    )
                )
            }
        }
    }

    val date: Date get() = currentDate

    fun getTotalSleepDuration(): Long {
        return sleepLog.totalSleep
    }

    fun getSleepLog(): SleepLog {
        return sleepLog
    }

    fun getCurrentDate(): Date {
        return currentDate
    }

    fun getPastCount(): Int {
        return pastCount
    }

    fun getFutureCount(): Int {
        return futureCount
    }

    /**
     * Only levels flagged isSNOOSession are kept. They are grouped by sessionId, and the keys
     * follow first appearance. Each list is non-empty, so first() on a group is always valid.
     */
    fun getLevelsBySession(): Map<String, List<SnooLevel>>? {
        return sleepLog.detailedLevels?.filter { it.isSNOOSession }?.groupBy { it.sessionId }
    }

    fun getManualSessionLevels(): List<SnooLevel>? {
        return sleepLog.detailedLevels?.filter {
            it.isManualSession
        }
    }

    /**
     * The counts are reset first, then compared against the time from
     * SleepDateUtils.atHour(currentDate, 12). Because before() is strict, a start exactly equal to
     * that time counts as future. For example, with that time at 12:00, a session starting at
     * 09:00 adds one to pastCount and one starting at 12:00 adds one to futureCount.
     */
    private fun computeSessionCounts() {
        pastCount = 0
        futureCount = 0

        val currentTime = SleepDateUtils.atHour(currentDate, 12)

        getLevelsBySession()?.values?.forEach { levels ->
            val startTime = levels.first().startDate
            if (startTime != null) {
                if (startTime.before(currentTime)) {
                    pastCount++
                } else {
                    futureCount++
                }
            }
        }

        // Manual levels are not grouped, so each one with a startDate adds one to a count.
        getManualSessionLevels()?.forEach {
            val startDate = it.startDate
            if (startDate != null) {
                if (startDate.before(currentTime)) {
                    pastCount++
                } else {
                    futureCount++
                }
            }
        }
    }

    fun isSleepLogEmpty(): Boolean {
        return sleepLog.isEmpty()
    }

    fun getLongestSleep(): Long {
        return sleepLog.longestSleep
    }

    fun getJournalSessions(): List<JournalSessionData> {
        // Returns the internal list itself.
        return journalSessions
    }

    fun getHasConsent(): Boolean {
        return hasConsent
    }

    override fun toString(): String {
        return "SnooSleepItem currentDate = $currentDate, sleepLog = $sleepLog"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SnooSleepItem?> =
            object : Parcelable.Creator<SnooSleepItem?> {
                override fun createFromParcel(parcel: Parcel): SnooSleepItem {
                    // The values are read in the exact order writeToParcel writes them; the
                    // constructor then reruns init to rebuild the counts and journal sessions.
                    return SnooSleepItem(
                        parcel.readSerializable() as Date,
                        parcel.readValue(SnooSleepItem::class.java.getClassLoader()) as SleepLog,
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<SnooSleepItem?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(currentDate)
        // pastCount, futureCount and journalSessions are not written, since they can be rebuilt
        // from these three values.
        out.writeValue(sleepLog)
        // The boolean is stored as 1 or 0 and read back as readInt() != 0.
        out.writeInt(if (hasConsent) 1 else 0)
    }
}
