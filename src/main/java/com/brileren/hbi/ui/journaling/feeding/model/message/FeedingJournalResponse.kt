/*
 * Holds a feeding journal entry as Gson reads it back from JSON.
 */
package com.brileren.hbi.ui.journaling.feeding.model.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only note is nullable. Every other field stays an empty string when its key is missing, since
 * the defaults give Gson a no-argument constructor.
 */
@Keep
data class FeedingJournalResponse(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("userId")
    var userId: String = "",
    @SerializedName("babyId")
    var babyId: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("startTime")
    var startTime: String = "",
    @SerializedName("endTime")
    var endTime: String = "",
    @SerializedName("note")
    var note: String? = null,
    @SerializedName("createdAt")
    var createdAt: String = "",
    @SerializedName("updatedAt")
    var updatedAt: String = "",
)
