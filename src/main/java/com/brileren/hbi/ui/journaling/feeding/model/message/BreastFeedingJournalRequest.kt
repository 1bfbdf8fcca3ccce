/*
 * Holds a breast feeding journal entry as a JSON body. Its data part is the BreastFeedingData from
 * the networking package, not this one.
 */
package com.brileren.hbi.ui.journaling.feeding.model.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.breastfeeding.BreastFeedingData

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor.
 */
@Keep
data class BreastFeedingJournalRequest(
    @SerializedName("babyId")
    val babyId: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("startTime")
    val startTime: String = "",
    @SerializedName("data")
    val data: BreastFeedingData = BreastFeedingData(""),
    @SerializedName("note")
    val note: String = "",
)
