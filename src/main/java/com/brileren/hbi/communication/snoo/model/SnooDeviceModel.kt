package com.brileren.hbi.communication.snoo.model

import android.os.Parcelable
import com.brileren.hbi.commSdk.deviceshub.model.DeviceBase
import kotlinx.parcelize.Parcelize

/** A SNOO device model of the devices hub. */
@Parcelize
class SnooDeviceModel : DeviceBase, Parcelable {
    /** Named Create: callers write both `createDefault()` and `Create.createDefault()`. */
    companion object Create {
        /** A new default entry, shown in the hub while no such device is added. */
        fun createDefault() = SnooDeviceModel()
    }
}
