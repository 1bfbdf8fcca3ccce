package com.brileren.hbi.ui.journaling.feeding.model.message

import androidx.annotation.Keep

/** The "data" of a bottle feeding request: the amount in metric and imperial units, and the unit chosen. */
@Keep
data class BottleFeedingData(
    val amountMetric: Float = 0f,
    val amountImperial: Float = 0f,
    val unit: String = ""
)
