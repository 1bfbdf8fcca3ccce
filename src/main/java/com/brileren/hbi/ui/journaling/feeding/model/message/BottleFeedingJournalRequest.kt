/*
 * Holds a bottle feeding journal entry as a JSON body, with each property bound to its key by
 * Gson.
 */
package com.brileren.hbi.ui.journaling.feeding.model.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BottleFeedingJournalRequest(
    @SerializedName("babyId")
    val babyId: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("startTime")
    val startTime: String = "",
    @SerializedName("data")
    val data: BottleFeedingData = BottleFeedingData(0f, 0f, ""),
    @SerializedName("note")
    val note: String = "",
)
