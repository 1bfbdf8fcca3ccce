package com.brileren.hbi.commSdk.retrocloud.dto

import com.brileren.hbi.commSdk.deviceshub.model.DeviceBase

/** A stored RetroCloud device with its routines. */
class RetroCloudDeviceWithRoutinesDto : DeviceBase
