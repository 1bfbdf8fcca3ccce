/*
 * Supplies the settings for a build that handles both Snoo and scale devices: device-list
 * filtering, placeholder devices, settings flags, a scan manager and view models. Callers use its
 * overrides through the AppBehaviour interface. The type checks decide which devices count as
 * present. The view-model factories each follow one lookup order: the activity first, then the
 * fragment's host activity, then null with a log line.
 */
package com.brileren.hbi.appmanagement.behaviour

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.activity.viewModels
import androidx.navigation.NavController
import com.brileren.hbi.commSdk.deviceshub.model.DeviceBase
import com.brileren.hbi.commSdk.scale.dto.ScaleDeviceDto
import com.brileren.hbi.commSdk.snoo.dto.SnooDeviceDto
import com.brileren.hbi.communication.retrocloud.model.RetroCloudDeviceModel
import com.brileren.hbi.communication.scale.model.ScaleDeviceModel
import com.brileren.hbi.communication.snoo.model.SnooDeviceModel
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

/**
 * Declared open, so a subclass can replace any of these answers.
 */
open class AllDevicesReleaseAppBehaviour : AppBehaviour, TagInterface{
    // Resource ids
    override fun getMinBabyAge() = 2131689473
    /**
     * Returns an empty list, so this method reports no supported devices.
     */
    override fun getSupportedDevices() = listOf<DeviceBase>()
    override fun getRetryCount() = 2131820559
    override fun getDefaultTabPosition() = 2131820554
    override fun getRequestTimeout() = 2131230934
    /**
     * Always returns false, whatever the device state.
     */
    override fun isEnabled(): Boolean = false

    /**
     * True only when the list holds at least one SnooDeviceModel and at least one
     * ScaleDeviceModel. For example, [snoo, scale] gives true, [snoo, snoo] gives false and an
     * empty list gives false.
     */
    override fun isAllowedDeviceList(items: List<DeviceBase>): Boolean {
        val snoo = items.firstOrNull{it is SnooDeviceModel}
        val scale = items.firstOrNull{it is ScaleDeviceModel}
        return ((scale != null) && (snoo != null))
    }

    /**
     * Returns the same list instance with nothing removed.
     */
    override fun filterVisibleItems(items: List<DeviceBase>): List<DeviceBase> {
        return items;
    }

    /**
     * Ends the activity directly and does not use navController to navigate back.
     */
    override fun finishActivity(activity: FragmentActivity, navController: NavController) {
        activity.finish()
    }

    /**
     * The local devices are never copied into the result. Only default models are returned: a
     * RetroCloud entry always comes first, and Snoo and scale defaults are added for whichever of
     * those DTO types is absent. An empty input gives three entries; an input holding only a
     * SnooDeviceDto gives [RetroCloud, Scale].
     */
    override fun filterLocalDevices(localDevices: List<DeviceBase>): ArrayList<DeviceBase> {
        val result = arrayListOf<DeviceBase>(RetroCloudDeviceModel.createDefault())
        val snoo = localDevices.firstOrNull{it is SnooDeviceDto}
        if (snoo == null){
            result.add(SnooDeviceModel.createDefault())
        }
        val scale = localDevices.firstOrNull{it is ScaleDeviceDto}
        if (scale == null){
            result.add(ScaleDeviceModel.createDefault())
        }
        return result
    }

    /**
     * Passes both flags through by name, so the argument order cannot swap them.
     */
    override fun createSettingsPreferences(hasSnoo: Boolean, hasScale: Boolean): AppSettingsPreferencesData {
        return AppSettingsPreferencesData(hasScale = hasScale, hasSnoo= hasSnoo)
    }

    /**
     * Providers are added Snoo first, then scale.
     */
    override fun createScanManager(snooScanProvider: SnooScanProvider, scaleScanProvider: ScaleScanProvider): ScanManager {
        return ScanManagerImpl.Builder()
            .addProvider(snooScanProvider)
            .addProvider(scaleScanProvider)
            .build()
    }

    /**
     * Returning the delegated value reads it at once, so the view model is created or fetched
     * here. On the fragment path the view model is scoped to the host activity, so the fragment
     * gets the same instance the activity holds.
     */
    override fun createAccountActivityViewModel(
        activity: AccountBabiesActivity?,
        fragment: Fragment?
    ): AccountBabiesActivityViewModel? {
        if (activity != null){
            val viewModel: AccountBabiesActivityViewModel by activity.viewModels()
            return viewModel
        }
        if (fragment != null){
            val viewModel: AccountBabiesActivityViewModel by fragment.activityViewModels()
            return viewModel
        }
        Logger.log(TAG, "createAccountActivityViewModel returns null because passed activity and fragment are null")
        return null
    }

    /**
     * Same lookup order as the account factory: the activity's own scope first, then the
     * fragment's host activity.
     */
    override fun createSnooProvisioningViewModel(
        activity: SnooProvisioningActivity?,
        fragment: Fragment?
    ): SnooProvisioningViewModel? {
        if (activity != null){
            val viewModel: SnooProvisioningViewModel by activity.viewModels()
            return viewModel
        }
        if (fragment != null){
            val viewModel: SnooProvisioningViewModel by fragment.activityViewModels()
            return viewModel
        }
        Logger.log(TAG, "createSnooProvisioningViewModel returns null because passed activity and fragment are null")
        return null
    }

    override fun createIntroViewModel(
        activity: ComponentActivity?,
        fragment: Fragment?
    ): IntroActivityViewModel? {

        // Builds the concrete IntroActivityViewModelRelease1 and returns it as the general
        // IntroActivityViewModel type.
        if (activity != null){
            val viewModel: IntroActivityViewModelRelease1 by activity.viewModels()
            return  viewModel
        }
        if (fragment != null){
            val viewModel: IntroActivityViewModelRelease1 by fragment.activityViewModels()
            return  viewModel
        }

        // Reached only when both arguments are null, so callers must handle a null result.
        Logger.log(TAG, "createIntroViewModel returns null because passed activity and fragment are null")
        return  null
    }
}
