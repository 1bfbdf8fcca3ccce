package com.brileren.hbi.commSdk.api.data.inappupdate

/** The app version the backend wants users to run. */
data class TargetVersionResponse(
    val targetVersion: String = ""
)
