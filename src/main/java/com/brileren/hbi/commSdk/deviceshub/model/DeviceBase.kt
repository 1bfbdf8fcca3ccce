package com.brileren.hbi.commSdk.deviceshub.model

/** Any entry of the devices hub: a stored device or a default model for a type not yet added. */
interface DeviceBase
