package com.brileren.hbi.snoo.ui.logs.model

import com.brileren.hbi.datastore.model.DsSettingsUnitFormatter

/** One day's totals as the day card (JournalDayOverview) shows them: sleep, feedings, diaper changes. */
interface DailyDataItem {
    fun hasNoSleepData(): Boolean
    fun totalSleepSec(): Long
    fun longestSleepSec(): Long
    fun daySleepCount(): Int
    fun nightSleepCount(): Int
    fun breastFeedingDurationSec(): Long
    /**
     * Bottle and solid amounts depend on the unit formatter passed in. Durations are in seconds
     * and counts are not unit dependent.
     */
    fun bottleFeeding(unit: DsSettingsUnitFormatter): Float
    fun solidFeeding(unit: DsSettingsUnitFormatter): Float
    fun feedingSessionsCount(): Int
    fun diaperChangesCount(): Double
    fun pooDiaperCount(): Double
    fun peeDiaperCount(): Double
}
