package com.brileren.hbi.networking.model.notifications

/** Body that registers this mobile device for notifications. */
class NotificationsRawBody
