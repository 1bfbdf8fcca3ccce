package com.brileren.hbi.commSdk.snoo.dto

import com.brileren.hbi.commSdk.deviceshub.model.DeviceBase

/** A SNOO the user has added. */
class SnooDeviceDto : DeviceBase
