package com.brileren.hbi.commSdk.retrocloud.client.nfc.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/** A RetroCloud device as stored in the app's database. */
@Entity
data class RetroCloudDeviceDto(
    @PrimaryKey val uid: String,
    val name: String,
    val syncedAt: Date,
    val isSynced: Boolean,
    val firmwareVersion: String?,
    val audioLimiter: Boolean?,
    val ambientLightControl: Boolean?,
)
