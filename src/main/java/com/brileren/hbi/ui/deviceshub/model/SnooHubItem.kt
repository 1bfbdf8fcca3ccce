package com.brileren.hbi.ui.deviceshub.model

import com.brileren.hbi.communication.snoo.model.SnooDeviceModel
import com.brileren.hbi.ui.deviceshub.adapter.viewholder.composable.SnooHubItemClick

/** A SNOO row of the devices hub. */
data class SnooHubItem(val device: SnooDeviceModel) {
    /**
     * Another name for device; both return the same object.
     */
    val snoo get() = device

    /**
     * Builds a new click value on each call.
     */
    fun getSnooHubItemClick() = SnooHubItemClick(device)
}
