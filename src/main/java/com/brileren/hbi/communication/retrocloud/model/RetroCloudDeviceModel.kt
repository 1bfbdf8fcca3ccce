package com.brileren.hbi.communication.retrocloud.model

import com.brileren.hbi.commSdk.deviceshub.model.DeviceBase

/** A RetroCloud device model of the devices hub: its name and routines. */
class RetroCloudDeviceModel(val name: String = "", val routines: List<RetroCloudRoutineModel> = emptyList()) : DeviceBase {
    /** Named Create: callers write both `createDefault()` and `Create.createDefault()`. */
    companion object Create {
        /** A new default entry, shown in the hub while no such device is added. */
        fun createDefault() = RetroCloudDeviceModel()
    }
}

/** A routine of a RetroCloud device; [order] is its place in the device's list. */
class RetroCloudRoutineModel(val name: String = "", val order: Int = 0)
