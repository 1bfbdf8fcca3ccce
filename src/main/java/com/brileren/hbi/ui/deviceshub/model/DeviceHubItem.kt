package com.brileren.hbi.ui.deviceshub.model

import com.brileren.hbi.commSdk.deviceshub.model.DeviceBase

/** One entry of a devices hub list: the device it shows. */
data class DeviceHubItem(val device: DeviceBase)
