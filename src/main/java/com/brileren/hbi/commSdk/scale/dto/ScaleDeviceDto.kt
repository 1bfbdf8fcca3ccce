package com.brileren.hbi.commSdk.scale.dto

import com.brileren.hbi.commSdk.deviceshub.model.DeviceBase

/** A scale the user has added. */
class ScaleDeviceDto : DeviceBase
