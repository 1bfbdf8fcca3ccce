/*
 * Holds one day's journal data and answers the DailyDataItem summary queries from it. Sleep
 * figures come from both level lists, merged and grouped into sessions. Feeding figures come from
 * the feedings list split by journal subtype, and diaper figures from the diaper list narrowed to
 * diaper-change journals. Every query treats a null list as empty, so a bare date yields zeros,
 * and each getter recomputes from the lists on each call. The secondary constructor puts night
 * diapers into diaperSessions and night feedings into feedings, and drops babyName.
 */
package com.brileren.hbi.ui.journaling.dailyoverview.model

import com.brileren.hbi.commSdk.api.data.sleep.SleepLog
import com.brileren.hbi.commSdk.api.data.sleep.SnooLevel
import com.brileren.hbi.commSdk.journaling.networking.journal.Journal
import com.brileren.hbi.commSdk.journaling.networking.journal.diaper.DiaperChangeJournal
import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.bottlefeeding.BottleFeedingJournal
import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.breastfeeding.BreastFeedingJournal
import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.solidfoodfeeding.SolidFoodFeedingJournal
import com.brileren.hbi.datastore.model.DsSettingsUnitFormatter
import com.brileren.hbi.snoo.ui.logs.model.DailyDataItem
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData
import java.util.Calendar
import java.util.Date

/**
 * One day of the baby's journal: its sleep levels, diaper changes and feedings, and the filters
 * the overviews apply to it.
 */
data class DailyOverviewItem(
    val date: Date,
    val sleepLevels: List<SnooLevel>? = null,
    val diaperSessions: List<Journal>? = null,
    val feedings: List<Journal>? = null,
    val sessionVisibility: SessionVisibilityStateData = SessionVisibilityStateData(),
    val secondSleepLevels: List<SnooLevel>? = null
) : DailyDataItem {
    /** A day of the sleep journal: its sessions, and the night feedings and diapers when known. */
    constructor(date: Date, overviewEntry: List<SnooLevel>?, nightFeedings: List<Journal>?, nightDiapers: List<Journal>?, babyName: String?) :
        this(date, overviewEntry, nightDiapers, nightFeedings)


    /**
     * Keeps only DiaperChangeJournal entries, and is null when diaperSessions is null.
     */
    val diaperChanges: List<DiaperChangeJournal>? get() = diaperSessions?.filterIsInstance<DiaperChangeJournal>()

    /** The day's levels as the sleep log they come from. */
    val sleepType: SleepLog? get() = sleepLevels?.let { SleepLog(it, totalSleepSec(), longestSleepSec()) }

    /** The day's start. */
    val sessionStartTime: Date get() = date

    /**
     * A level's key is its sessionId, or its startTime when the id is empty, so levels without an
     * id group only with others that start at the same time. Levels from both lists join the same
     * session when their keys match.
     */
    private val sleepSessions get() = (sleepLevels.orEmpty() + secondSleepLevels.orEmpty()).groupBy { it.sessionId.ifEmpty { it.startTime } }.values

    /**
     * True only when both level lists are null or empty.
     */
    override fun hasNoSleepData() = sleepLevels.isNullOrEmpty() && secondSleepLevels.isNullOrEmpty()
    /**
     * Example: sessions of 1800+1200 s and 3600 s give 6600 s in total, and longestSleepSec gives
     * 3600 s.
     */
    override fun totalSleepSec(): Long = sleepSessions.sumOf { s -> s.sumOf { it.stateDuration } }
    /**
     * maxOfOrNull is null when there are no sessions, hence the 0.
     */
    override fun longestSleepSec(): Long = sleepSessions.maxOfOrNull { s -> s.sumOf { it.stateDuration } } ?: 0L

    /** Sessions starting from 7:00 to 19:00 are day sleeps, the others night sleeps. */
    override fun daySleepCount() = sleepSessions.count { isDaytime(it.first().startDate) }
    /**
     * Every session counts as either day or night, so night is the remainder. A session whose
     * first level has no start date counts as night.
     */
    override fun nightSleepCount() = sleepSessions.size - daySleepCount()

    /**
     * Uses the default time zone of Calendar.getInstance. Hours 7 through 18 count as day, so
     * 18:59 is day while 06:59 and 19:00 are night.
     */
    private fun isDaytime(date: Date?) = date != null &&
        Calendar.getInstance().apply { time = date }.get(Calendar.HOUR_OF_DAY) in 7 until 19

    /**
     * Sums each nursing journal's total duration; other feeding subtypes are ignored.
     */
    override fun breastFeedingDurationSec(): Long =
        feedings.orEmpty().filterIsInstance<BreastFeedingJournal>().sumOf { it.breastFeedingData.totalBreastFeedingDuration }

    /**
     * Each amount is converted by the given unit formatter and summed as a Double before being
     * narrowed to Float.
     */
    override fun bottleFeeding(unit: DsSettingsUnitFormatter): Float =
        feedings.orEmpty().filterIsInstance<BottleFeedingJournal>().sumOf { unit.amountOf(it.bottleFeedingData).toDouble() }.toFloat()

    override fun solidFeeding(unit: DsSettingsUnitFormatter): Float =
        feedings.orEmpty().filterIsInstance<SolidFoodFeedingJournal>().sumOf { unit.amountOf(it.solidFeedingData).toDouble() }.toFloat()

    /**
     * Counts feeding journals of every subtype alike.
     */
    override fun feedingSessionsCount() = feedings.orEmpty().size
    override fun diaperChangesCount() = diaperChanges.orEmpty().size.toDouble()
    /**
     * Case is ignored, and MIXED counts toward both poo and pee, so a day with one WET, one DIRTY
     * and one MIXED change gives 2 for each.
     */
    override fun pooDiaperCount() = diaperChanges.orEmpty().count { it.diaperType.equals("DIRTY", true) || it.diaperType.equals("MIXED", true) }.toDouble()
    override fun peeDiaperCount() = diaperChanges.orEmpty().count { it.diaperType.equals("WET", true) || it.diaperType.equals("MIXED", true) }.toDouble()
}
