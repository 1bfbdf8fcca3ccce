package com.brileren.hbi.communication.scale.model

import android.os.Parcelable
import com.brileren.hbi.commSdk.deviceshub.model.DeviceBase
import kotlinx.parcelize.Parcelize

/** A Scale device model of the devices hub; the scale screens pass it as a navigation argument. */
@Parcelize
class ScaleDeviceModel() : DeviceBase, Parcelable {
    /** Named Create: callers write both `createDefault()` and `Create.createDefault()`. */
    companion object Create {
        /** A new default entry, shown in the hub while no such device is added. */
        fun createDefault() = ScaleDeviceModel()
    }
}
