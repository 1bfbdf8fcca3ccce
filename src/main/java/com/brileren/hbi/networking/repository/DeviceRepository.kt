/*
 * Registers this mobile device for notifications through ResponseProcessor, sending the stored
 * installation id with the platform left at its default of android.
 */
package com.brileren.hbi.networking.repository

import com.brileren.hbi.commSdk.api.ResponseProcessor
import com.brileren.hbi.networking.core.RestService
import com.brileren.hbi.networking.model.notifications.NotificationsRawBody
import com.brileren.hbi.utils.AppPreferences
import com.hbi.core.ViewState
import kotlinx.coroutines.flow.Flow

/** This mobile device as the backend knows it. */
class DeviceRepository(
    private val restService: RestService,
    private val responseProcessor: ResponseProcessor
) {
    /** Registers this device for notifications. */
    fun registerDevice(): Flow<ViewState<Unit>> = responseProcessor.process {
        // installationId is read each time this block runs, so a later change to it is picked up.
        restService.registerMobileDeviceAsync(NotificationsRawBody(AppPreferences.installationId))
    }
}
