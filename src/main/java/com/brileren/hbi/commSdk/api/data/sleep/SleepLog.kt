package com.brileren.hbi.commSdk.api.data.sleep

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One day of a baby's sleep from the sleep service: its levels and totals (seconds). */
@Parcelize
data class SleepLog(
    val detailedLevels: List<SnooLevel>? = null,
    val totalSleep: Long = 0L,
    val longestSleep: Long = 0L
) : Parcelable {
    /** True when the day has no levels at all. */
    fun isEmpty(): Boolean = detailedLevels.isNullOrEmpty()
}
