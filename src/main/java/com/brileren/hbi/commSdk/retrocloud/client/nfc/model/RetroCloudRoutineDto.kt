package com.brileren.hbi.commSdk.retrocloud.client.nfc.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.DayOfWeek

/** A routine of a RetroCloud device (`deviceUid`) as stored in the app's database. */
@Entity
data class RetroCloudRoutineDto(
    @PrimaryKey val id: String,
    val deviceUid: String,
    val name: String,
    val time: String,
    val days: List<DayOfWeek>,
    val colorId: Int,
    val colorBrightness: Int,
    val audioId: Int,
    val isSynced: Boolean,
    val volumeLevel: Int,
    val uniqueId: String,
)
