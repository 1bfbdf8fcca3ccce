package com.brileren.hbi.communication.retrocloud.model

import com.brileren.hbi.commSdk.deviceshub.model.DeviceBase

/** A RetroCloud device model of the devices hub. */
class RetroCloudDeviceModel : DeviceBase {
    /** Named Create: callers write both `createDefault()` and `Create.createDefault()`. */
    companion object Create {
        /** A new default entry, shown in the hub while no such device is added. */
        fun createDefault() = RetroCloudDeviceModel()
    }
}
