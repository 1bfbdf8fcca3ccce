/*
 * Holds a solid feeding journal entry as a JSON body, using the same babyId, type, startTime, data
 * and note keys as the other requests.
 */
package com.brileren.hbi.ui.journaling.feeding.model.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SolidFeedingJournalRequest(
    @SerializedName("babyId")
    val babyId: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("startTime")
    val startTime: String = "",
    @SerializedName("data")
    val data: SolidFeedingData = SolidFeedingData(0f, 0f, ""),
    @SerializedName("note")
    val note: String = "",
)
