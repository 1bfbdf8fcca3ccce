package com.brileren.hbi.ui.journaling.feeding.model.message

import androidx.annotation.Keep

/** The "data" of a solid feeding request: the amount in metric and imperial units, and the unit chosen. */
@Keep
data class SolidFeedingData(
    val amountMetric: Float = 0f,
    val amountImperial: Float = 0f,
    val unit: String = ""
)
