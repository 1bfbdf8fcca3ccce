/*
 * Exposes the device hub's device data from the repository, maps loaded devices into hub items,
 * and keeps the list-or-grid layout choice. The layout starts from the value stored in
 * AppPreferences and is published as a read-only StateFlow. Each toggle writes the new value back
 * to AppPreferences, so later instances start with it.
 */
package com.brileren.hbi.ui.deviceshub.rc.viewmodel

import com.brileren.hbi.BaseViewModel
import com.brileren.hbi.networking.repository.DeviceHubRepository
import com.brileren.hbi.ui.deviceshub.DeviceModelHubItemMapper
import com.brileren.hbi.ui.deviceshub.model.DeviceHubItem
import com.brileren.hbi.ui.deviceshub.model.DevicesLayoutType
import com.brileren.hbi.utils.AppPreferences
import com.brileren.hbi.utils.mapData
import com.hbi.core.ViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class DevicesHubRetroCloudViewModel @Inject constructor(
    private val deviceHubRepository: DeviceHubRepository
) : BaseViewModel(),
    DeviceModelHubItemMapper {

    companion object {
        val DEFAULT_LAYOUT_TYPE = DevicesLayoutType.LIST
    }

    /**
     * Seeded from the stored preference, so a new view model opens with the last chosen layout.
     */
    private val layoutTypeState = MutableStateFlow(AppPreferences.devicesLayoutType)
    private val layoutTypeFlow: StateFlow<DevicesLayoutType> = layoutTypeState.asStateFlow()

    /**
     * A getter, so each read calls devices() again instead of keeping one flow.
     */
    val devicesFlow get() = deviceHubRepository.devices()

    fun loadAllDevices(): Flow<ViewState<List<DeviceHubItem>>> {
        return deviceHubRepository.loadDevices()
            .mapData {
                // Only the success payload is turned into hub items here; mapData passes on the
                // other states.
                ViewState.success(mapToHubItems(it))
            }
    }

    fun getLayoutTypeFlow(): StateFlow<DevicesLayoutType> = layoutTypeFlow

    fun getLayoutType(): DevicesLayoutType = layoutTypeState.value

    fun toggleLayoutType() {
        // GRID becomes LIST, and any other value becomes GRID, so repeated calls alternate between
        // the two.
        layoutTypeState.value = if (getLayoutType() == DevicesLayoutType.GRID) {
            DevicesLayoutType.LIST
        } else {
            DevicesLayoutType.GRID
        }
        // Stored after the state changes, so the preference matches the value that collectors of
        // the layout flow have just received.
        AppPreferences.devicesLayoutType = layoutTypeState.value
    }
}
