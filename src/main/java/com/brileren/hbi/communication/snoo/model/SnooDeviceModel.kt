package com.brileren.hbi.communication.snoo.model

import android.content.Context
import android.os.Parcelable
import com.brileren.hbi.R
import com.brileren.hbi.commSdk.deviceshub.model.DeviceBase
import com.brileren.hbi.networking.model.CommonDataBaby
import kotlinx.parcelize.Parcelize

/** A SNOO device model of the devices hub. */
@Parcelize
class SnooDeviceModel(val serialNumber: String = "", val name: String = "") : DeviceBase, Parcelable {
    /** The name the hub shows: the device's own, else the baby's SNOO. */
    fun displayName(context: Context, commonDataBaby: CommonDataBaby): String =
        name.ifEmpty { context.getString(R.string.snoo_display_name, commonDataBaby.babyData.value?.displayName().orEmpty()) }

    /** Named Create: callers write both `createDefault()` and `Create.createDefault()`. */
    companion object Create {
        /** A new default entry, shown in the hub while no such device is added. */
        fun createDefault() = SnooDeviceModel()
    }
}
