/*
 * Sets app behaviour for a build limited to SNOO and RetroCloud devices. Device lists are cut down
 * to those two DTO types, and local devices are replaced by one default model of each. View models
 * are always resolved in the hosting activity's scope, so an activity and its fragments share one
 * instance. Feature switches report false, and scanning is wired to the SNOO provider alone.
 */
package com.brileren.hbi.appmanagement.behaviour

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController

import com.brileren.hbi.R
import com.brileren.hbi.commSdk.deviceshub.model.DeviceBase
import com.brileren.hbi.commSdk.retrocloud.dto.RetroCloudDeviceWithRoutinesDto
import com.brileren.hbi.commSdk.snoo.dto.SnooDeviceDto
import com.brileren.hbi.communication.retrocloud.model.RetroCloudDeviceModel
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
 * Snoo release app behaviour
 */
class SnooReleaseAppBehaviour: AppBehaviour, TagInterface {

    /**
     * Returns false for every list, whatever its contents.
     */
    override fun isAllowedDeviceList(items: List<DeviceBase>): Boolean = false

    /**
     * Keeps only SNOO and RetroCloud devices from the passed visible item list
     */
    override fun filterVisibleItems(items: List<DeviceBase>) = items.filter { device ->
        when (device) {
            is SnooDeviceDto -> true
            is RetroCloudDeviceWithRoutinesDto -> true
            else -> false
        }
    }


    /**
     * Finishes the passed activity
     */
    override fun finishActivity(
        activity: FragmentActivity,
        navController: NavController
    ) {
        // The navigation controller plays no part here; the whole activity is closed.
        activity.finish()
    }

    /**
     * hasScale does not reach the result: the first field is fixed to false and the second mirrors
     * hasSnoo, so (hasSnoo = true, hasScale = true) gives AppSettingsPreferencesData(false, true).
     */
    override fun createSettingsPreferences(
        hasSnoo: Boolean,
        hasScale: Boolean
    ) = AppSettingsPreferencesData(
        false,
        hasSnoo
    )

    override fun createAccountActivityViewModel(
        activity: AccountBabiesActivity?,
        fragment: Fragment?
    ): AccountBabiesActivityViewModel? = when {
        // The activity branch wins when both arguments are non-null. Reading value on the lazy
        // viewModels delegate fetches the existing instance from the activity's ViewModelStore or
        // creates it there.
        activity != null -> activity.viewModels<AccountBabiesActivityViewModel>().value
        // activityViewModels scopes the model to the fragment's host activity, so the fragment
        // gets the same instance the activity would.
        fragment != null -> fragment.activityViewModels<AccountBabiesActivityViewModel>().value
        else -> {
            Logger.v(TAG, "createAccountActivityViewModel returns null because passed activity and fragment are null")
            null
        }
    }

    /**
     * The result does not depend on localDevices. Each call builds a new list of exactly two
     * default models, RetroCloud first and then SNOO.
     */
    override fun filterLocalDevices(localDevices: List<DeviceBase>): ArrayList<DeviceBase> = ArrayList<DeviceBase>().apply {
        add(RetroCloudDeviceModel.Create.createDefault())
        add(SnooDeviceModel.Create.createDefault())
    }

    /**
     * The default tab is the routines screen destination.
     */
    override fun getDefaultTabPosition() = R.id.routinesScreen

    /**
     * Intro viewModel can be null, in this case should not be used
     * Used cases:
     * 1. Activity
     *      ViewModel should be attached to Activity
     *      and shared between all available fragments
     * 2. Fragment
     *      ViewModel should be created with the
     *      fragment's activity as viewModelStoreOwner
     */
    override fun createIntroViewModel(
        activity: ComponentActivity?,
        fragment: Fragment?
    ): IntroActivityViewModel? = when {
        // The Release1 subclass is created but returned as the base IntroActivityViewModel type.
        activity != null -> activity.viewModels<IntroActivityViewModelRelease1>().value
        fragment != null -> fragment.activityViewModels<IntroActivityViewModelRelease1>().value
        else -> {
            Logger.v(TAG, "createIntroViewModel returns null because passed activity and fragment are null")
            null
        }
    }

    override fun createSnooProvisioningViewModel(
        activity: SnooProvisioningActivity?,
        fragment: Fragment?
    ): SnooProvisioningViewModel? = when {
        activity != null -> activity.viewModels<SnooProvisioningViewModel>().value
        fragment != null -> fragment.activityViewModels<SnooProvisioningViewModel>().value
        else -> {
            Logger.v(TAG, "createSnooProvisioningViewModel returns null because passed activity and fragment are null")
            null
        }
    }

    /**
     * emptyList<Nothing>() fits any List<T> return type through covariance.
     */
    override fun getSupportedDevices() = emptyList<Nothing>()

    override fun isEnabled() = false

    override fun getMinBabyAge() = 2131689473

    override fun getRequestTimeout() = 2131230934

    /**
     * Only snooScanProvider is registered with the builder, so scaleScanProvider takes no part in
     * scanning.
     */
    override fun createScanManager(
         snooScanProvider: SnooScanProvider,
         scaleScanProvider: ScaleScanProvider
    ): ScanManager = ScanManagerImpl.Builder().addProvider(snooScanProvider).build()

    override fun getRetryCount(): Int = 2131820559

}
