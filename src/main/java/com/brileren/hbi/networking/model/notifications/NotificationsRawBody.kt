package com.brileren.hbi.networking.model.notifications

/** Body that registers this mobile device for notifications. */
data class NotificationsRawBody(
    val deviceId: String,
    val platform: String = "android"
)
