package com.brileren.hbi.networking.repository

import com.brileren.hbi.appmanagement.AppManager
import com.brileren.hbi.commSdk.api.ApiService
import com.brileren.hbi.commSdk.api.ResponseProcessor
import com.brileren.hbi.commSdk.deviceshub.model.DeviceBase
import com.brileren.hbi.communication.retrocloud.model.RetroCloudDeviceModel
import com.brileren.hbi.utils.doOnSuccess
import com.hbi.core.Either
import com.hbi.core.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/** The devices of the devices hub: the account's RetroCloud devices, as the app's behaviour shows them. */
class DeviceHubRepository(
    private val apiService: ApiService,
    private val responseProcessor: ResponseProcessor,
    private val appManager: AppManager
) {
    /**
     * Starts empty, so loadDevices emits an empty success before the first fetch.
     */
    private val devices = MutableStateFlow<List<DeviceBase>>(emptyList())

    /** Fetches the account's devices from the backend and keeps them, its SNOOs after them. */
    fun devices(): Flow<ViewState<List<RetroCloudDeviceModel>>> =
        responseProcessor.process { apiService.getRetroCloudDevices() }.doOnSuccess {
            // The SNOO fetch runs only after the RetroCloud one succeeds. If it fails, the
            // RetroCloud devices are kept alone rather than failing the load. Example: 2
            // RetroCloud and 1 SNOO give 3 devices, RetroCloud first.
            devices.value = it + ((responseProcessor.processResponse { apiService.getSnooDevices() } as? Either.Value)?.value ?: emptyList())
        }

    /** The kept devices, through the behaviour's filter, now and after each fetch. */
    fun loadDevices(): Flow<ViewState<List<DeviceBase>>> =
        devices.map { ViewState.success(appManager.appBehaviour.filterVisibleItems(it)) }
}
