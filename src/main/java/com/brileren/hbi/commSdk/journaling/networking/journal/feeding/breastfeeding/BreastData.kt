package com.brileren.hbi.commSdk.journaling.networking.journal.feeding.breastfeeding

import androidx.annotation.Keep

/** Time spent on one breast, in seconds. */
@Keep
data class BreastData(
    val duration: Long = 0L
)
