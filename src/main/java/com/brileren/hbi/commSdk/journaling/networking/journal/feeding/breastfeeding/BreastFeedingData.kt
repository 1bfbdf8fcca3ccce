package com.brileren.hbi.commSdk.journaling.networking.journal.feeding.breastfeeding

import androidx.annotation.Keep

/** The breasts of one nursing session; a side not used is null. */
@Keep
data class BreastFeedingData(
    val lastUsedBreast: String = "",
    val left: BreastData? = null,
    val right: BreastData? = null
) {
    /** Seconds on both sides together. */
    val totalBreastFeedingDuration: Long
        get() = (left?.duration ?: 0L) + (right?.duration ?: 0L)
}
