package com.brileren.hbi.communication.scale.model

import com.brileren.hbi.commSdk.deviceshub.model.DeviceBase

/** A Scale device model of the devices hub. */
class ScaleDeviceModel : DeviceBase {
    /** Named Create: callers write both `createDefault()` and `Create.createDefault()`. */
    companion object Create {
        /** A new default entry, shown in the hub while no such device is added. */
        fun createDefault() = ScaleDeviceModel()
    }
}
