package com.brileren.hbi.ui.deviceshub.adapter.viewholder.composable

import android.content.Context
import com.brileren.hbi.communication.snoo.model.SnooDeviceModel
import com.brileren.hbi.networking.model.CommonDataBaby

/** What a tap on a SNOO row hands on: the SNOO. */
class SnooHubItemClick(val device: SnooDeviceModel) {
    /**
     * The SNOO's display name, as given for this baby data.
     */
    fun getBabyName(context: Context, commonDataBaby: CommonDataBaby) = device.displayName(context, commonDataBaby)
}
