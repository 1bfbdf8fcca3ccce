package com.brileren.hbi.commSdk.retrocloud.dto

import androidx.room.Embedded
import androidx.room.Relation
import com.brileren.hbi.commSdk.deviceshub.model.DeviceBase
import com.brileren.hbi.commSdk.retrocloud.client.nfc.model.RetroCloudDeviceDto
import com.brileren.hbi.commSdk.retrocloud.client.nfc.model.RetroCloudRoutineDto

/** A stored RetroCloud device with its routines. */
class RetroCloudDeviceWithRoutinesDto(
    @Embedded val device: RetroCloudDeviceDto,
    @Relation(parentColumn = "uid", entityColumn = "deviceUid") val routines: List<RetroCloudRoutineDto>,
) : DeviceBase
