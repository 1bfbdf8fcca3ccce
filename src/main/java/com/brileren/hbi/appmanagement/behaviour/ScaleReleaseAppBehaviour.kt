/*
 * Supplies a fixed app configuration centred on scale and retro-cloud devices: constant settings,
 * view-model lookup, device-list filtering and seeding, and a scan manager. The three view-model
 * factories share one pattern: they use the activity's own scope first, fall back to the
 * fragment's host-activity scope, and log and return null when both are absent. The device-list
 * methods narrow or seed lists to scale and retro-cloud types. No state is held, so the methods
 * can be called in any order.
 */
package com.brileren.hbi.appmanagement.behaviour

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController

import com.brileren.hbi.commSdk.deviceshub.model.DeviceBase
import com.brileren.hbi.commSdk.retrocloud.dto.RetroCloudDeviceWithRoutinesDto
import com.brileren.hbi.commSdk.scale.dto.ScaleDeviceDto
import com.brileren.hbi.communication.retrocloud.model.RetroCloudDeviceModel
import com.brileren.hbi.communication.scale.model.ScaleDeviceModel
import com.brileren.hbi.settingsFeature.ui.appsettings.AppSettingsPreferencesData
import com.brileren.hbi.snoo.ui.SnooProvisioningActivity
import com.brileren.hbi.snoo.ui.SnooProvisioningViewModel
import com.brileren.hbi.ui.adddevice.scanmanager.ScanManager
import com.brileren.hbi.ui.adddevice.scanmanager.ScanManagerImpl
import com.brileren.hbi.ui.adddevice.scanmanager.providers.scale.ScaleScanProvider
import com.brileren.hbi.ui.adddevice.scanmanager.providers.snoo.SnooScanProvider
import com.brileren.hbi.ui.babiesprofile.activity.AccountBabiesActivity
import com.brileren.hbi.ui.babiesprofile.activity.AccountBabiesActivityViewModel
import com.brileren.hbi.ui.intro.viewmodel.IntroActivityViewModel
import com.brileren.hbi.ui.intro.viewmodel.IntroActivityViewModelRelease1
import com.hbi.core.TagInterface
import com.hbi.core.logger.Logger

class ScaleReleaseAppBehaviour : AppBehaviour, TagInterface {

    override fun getMinBabyAge(): Int = 2131820554

    override fun getDefaultTabPosition(): Int = 2131689473

    override fun getRetryCount(): Int = 2131231393

    override fun getRequestTimeout(): Int = 2131820559

    override fun getSupportedDevices(): List<DeviceBase> = emptyList()

    override fun isEnabled(): Boolean = false

    /**
     * Activity wins when both arguments are given, and the fragment is then ignored. Reading the
     * lazy delegate inside let forces the lookup, which throws if the activity or fragment is not
     * yet attached.
     */
    override fun createIntroViewModel(activity: ComponentActivity?, fragment: Fragment?): IntroActivityViewModel? {
        return activity?.let {
            val viewModel: IntroActivityViewModelRelease1 by it.viewModels()
            viewModel
        } ?: fragment?.let {
            // activityViewModels scopes to the fragment's host activity, so this returns the same
            // instance that the activity branch would give for that activity.
            val viewModel: IntroActivityViewModelRelease1 by it.activityViewModels()
            viewModel
        } ?: run {
            Logger.log(TAG, "createIntroViewModel returns null because passed activity and fragment are null")
            null
        }
    }

    /**
     * Same activity-then-fragment fallback as createIntroViewModel, with the same null result and
     * log when both are null.
     */
    override fun createAccountActivityViewModel(activity: AccountBabiesActivity?, fragment: Fragment?): AccountBabiesActivityViewModel? {
        return activity?.let {
            val viewModel: AccountBabiesActivityViewModel by it.viewModels()
            viewModel
        } ?: fragment?.let {
            val viewModel: AccountBabiesActivityViewModel by it.activityViewModels()
            viewModel
        } ?: run {
            Logger.log(TAG, "createAccountActivityViewModel returns null because passed activity and fragment are null")
            null
        }
    }



    /**
     * Same fallback order as the other factories; the fragment branch shares the host activity's
     * instance.
     */
    override fun createSnooProvisioningViewModel(activity: SnooProvisioningActivity?, fragment: Fragment?): SnooProvisioningViewModel? {
        return activity?.let {
            val viewModel: SnooProvisioningViewModel by it.viewModels()
            viewModel
        } ?: fragment?.let {
            val viewModel: SnooProvisioningViewModel by it.activityViewModels()
            viewModel
        } ?: run {
            Logger.log(TAG, "createSnooProvisioningViewModel returns null because passed activity and fragment are null")
            null
        }
    }


    /**
     * Safe casts turn any item that is neither type into null, which filterNotNull drops while
     * keeping order. For example, [scale DTO, other, retro DTO] becomes [scale DTO, retro DTO].
     */
    override fun filterVisibleItems(items: List<DeviceBase>): List<DeviceBase> {
        return items.map {
            it as? ScaleDeviceDto
                ?: it as? RetroCloudDeviceWithRoutinesDto
        }.filterNotNull()
    }

    /**
     * Ends the activity directly rather than navigating back through the controller.
     */
    override fun finishActivity(activity: FragmentActivity, navController: NavController) {
        activity.finish()
    }

    /**
     * True as soon as one element is a ScaleDeviceModel; an empty list gives false.
     */
    override fun isAllowedDeviceList(items: List<DeviceBase>) =
        items.firstNotNullOfOrNull { it as? ScaleDeviceModel } != null

    override fun createSettingsPreferences(
        hasSnoo: Boolean,
        hasScale: Boolean
    ): AppSettingsPreferencesData {
        return AppSettingsPreferencesData(hasScale, false)
    }

/**
 * The result never contains the passed devices themselves, only defaults. An empty list gives
 * [retro default, scale default]; a list holding a ScaleDeviceDto gives [retro default] alone.
 */
override fun filterLocalDevices(localDevices: List<DeviceBase>): ArrayList<DeviceBase> {
    val result = ArrayList<DeviceBase>()
    result.add(RetroCloudDeviceModel.createDefault())
    val item = localDevices.firstOrNull {
        it is ScaleDeviceDto
    }
    if (item == null) {
        result.add(ScaleDeviceModel.createDefault())
    }

    return result
}

    /**
     * Builds a manager with the scale provider alone, so scans cover only scale devices.
     */
    override fun createScanManager(
        snooScanProvider: SnooScanProvider,
        scaleScanProvider: ScaleScanProvider
    ): ScanManager {
        return ScanManagerImpl.Builder().addProvider(scaleScanProvider).build()
    }
}
