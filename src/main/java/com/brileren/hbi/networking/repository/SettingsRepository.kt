/*
 * Fetches the user's app settings from ApiService, with ResponseProcessor turning the call into a
 * flow of ViewState.
 */
package com.brileren.hbi.networking.repository

import com.brileren.hbi.commSdk.api.ApiService
import com.brileren.hbi.commSdk.api.ResponseProcessor
import com.brileren.hbi.commSdk.api.data.settings.AppSettingsData
import com.hbi.core.ViewState
import kotlinx.coroutines.flow.Flow

/** The signed-in user's settings. */
class SettingsRepository(
    private val apiService: ApiService,
    private val responseProcessor: ResponseProcessor
) {
    /**
     * No caching: each caller gets the states process emits for this one call.
     */
    fun getSettings(): Flow<ViewState<AppSettingsData>> = responseProcessor.process { apiService.getSettings() }
}
