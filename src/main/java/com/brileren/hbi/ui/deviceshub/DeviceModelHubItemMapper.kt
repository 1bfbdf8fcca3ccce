package com.brileren.hbi.ui.deviceshub

import com.brileren.hbi.commSdk.deviceshub.model.DeviceBase
import com.brileren.hbi.ui.deviceshub.model.DeviceHubItem

/** Turns the devices a hub gets into the items it lists, one per device, in order. */
interface DeviceModelHubItemMapper {
    /**
     * One item per device, in order. An empty list gives an empty list.
     */
    fun mapToHubItems(devices: List<DeviceBase>): List<DeviceHubItem> = devices.map { DeviceHubItem(it) }
}
