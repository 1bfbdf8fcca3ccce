/*
 * Supplies the full-app answers to the AppBehaviour contract: it reports itself enabled, returns
 * fixed integer settings, and builds objects for callers. Each create...ViewModel method takes an
 * activity or a fragment and prefers the activity when both are given. It resolves the view model
 * through a Lazy from the AndroidX viewModels or activityViewModels delegates, so a fragment gets
 * the instance held by its host activity. When both arguments are null, these methods log under
 * TAG and return null. Device methods build a scan manager from the snoo and scale providers and a
 * fixed list of default local device models.
 */
package com.brileren.hbi.appmanagement.behaviour

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController

import com.brileren.hbi.commSdk.deviceshub.model.DeviceBase
import com.brileren.hbi.commSdk.scale.dto.ScaleDeviceDto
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
import com.brileren.hbi.ui.intro.viewmodel.IntroActivityViewModelFull
import com.brileren.hbi.ui.managedatacollection.enums.ConsentType
import com.hbi.core.TagInterface
import com.hbi.core.logger.Logger

class FullAppBehaviour : AppBehaviour, TagInterface {

    /**
     * Reading value makes AndroidX create the view model on first access, or return the one
     * already kept in the owner's ViewModelStore; each helper below does the same for its owner
     * kind and type.
     */
    private fun accountViewModelFromActivityLazy(viewModelLazy: Lazy<AccountBabiesActivityViewModel>): AccountBabiesActivityViewModel {
        return viewModelLazy.value
    }

    /**
     * The lazy passed here comes from activityViewModels, so the fragment must be attached to an
     * activity when value is read, or AndroidX throws IllegalStateException.
     */
    private fun accountViewModelFromFragmentLazy(viewModelLazy: Lazy<AccountBabiesActivityViewModel>): AccountBabiesActivityViewModel {
        return viewModelLazy.value
    }

    private fun snooProvisioningViewModelFromActivityLazy(viewModelLazy: Lazy<SnooProvisioningViewModel>): SnooProvisioningViewModel {
        return viewModelLazy.value
    }

    private fun snooProvisioningViewModelFromFragmentLazy(viewModelLazy: Lazy<SnooProvisioningViewModel>): SnooProvisioningViewModel {
        return viewModelLazy.value
    }

    fun introViewModelFromActivityLazy(viewModelLazy: Lazy<IntroActivityViewModelFull>): IntroActivityViewModelFull {
        return viewModelLazy.value
    }

    fun introViewModelFromFragmentLazy(viewModelLazy: Lazy<IntroActivityViewModelFull>): IntroActivityViewModelFull {
        return viewModelLazy.value
    }

    override fun isEnabled(): Boolean = true

    // Resource ids of the full app
    override fun getDefaultTabPosition(): Int = 2131820553

    override fun getMinBabyAge(): Int = 2131689472

    override fun createAccountActivityViewModel(
        activity: AccountBabiesActivity?,
        fragment: Fragment?
    ): AccountBabiesActivityViewModel? {
        // Branches are tested in order, so a non-null activity wins even if a fragment is also
        // passed; the fragment branch scopes the view model to the fragment's host activity, so
        // that activity and its fragments share one instance.
        when {
            activity != null -> return accountViewModelFromActivityLazy(activity.viewModels<AccountBabiesActivityViewModel>())
            fragment != null -> return accountViewModelFromFragmentLazy(fragment.activityViewModels<AccountBabiesActivityViewModel>())
        }
        Logger.log(TAG, "createAccountActivityViewModel returns null " + "because passed activity and fragment are null")
        return null
    }

    override fun createSnooProvisioningViewModel(
        activity: SnooProvisioningActivity?,
        fragment: Fragment?
    ): SnooProvisioningViewModel? {
        // Same selection as createAccountActivityViewModel: the activity first, then the
        // fragment's host-activity scope, else a logged null.
        when {
            activity != null -> return snooProvisioningViewModelFromActivityLazy(
                activity.viewModels<SnooProvisioningViewModel>()
            )

            fragment != null -> return snooProvisioningViewModelFromFragmentLazy(
                fragment.activityViewModels<SnooProvisioningViewModel>()
            )
        }
        Logger.log(TAG, "createSnooProvisioningViewModel returns null " + "because passed activity and fragment are null")
        return null
    }

    override fun finishActivity(activity: FragmentActivity, navController: NavController) {
        activity.finish()

    }

    override fun getRequestTimeout(): Int = 2131230934

    override fun getRetryCount(): Int = 2131820557

    override fun createSettingsPreferences(
        hasSnoo: Boolean,
        hasScale: Boolean
    ): AppSettingsPreferencesData {
        return AppSettingsPreferencesData(true, true)
    }

    override fun createIntroViewModel(
        activity: ComponentActivity?,
        fragment: Fragment?
    ): IntroActivityViewModel? {
        // The full variant IntroActivityViewModelFull is resolved, then returned as its
        // IntroActivityViewModel supertype.
        when {
            activity != null -> return introViewModelFromActivityLazy(activity.viewModels<IntroActivityViewModelFull>())
            fragment != null -> return introViewModelFromFragmentLazy(fragment.activityViewModels<IntroActivityViewModelFull>())
        }
        Logger.log(TAG, "createIntroViewModel returns null " + "because passed activity and fragment are null")
        return null
    }

    /**
     * Providers are added to the builder in this order, snoo then scale, before build creates the
     * ScanManagerImpl returned through the ScanManager interface.
     */
    override fun createScanManager(
        snooScanProvider: SnooScanProvider,
        scaleScanProvider: ScaleScanProvider
    ): ScanManager =
        ScanManagerImpl.Builder()
            .addProvider(snooScanProvider)
            .addProvider(scaleScanProvider)
            .build()

    /**
     * Each call returns a new one-element list holding only TYPE_JOURNAL_AND_NOTES.
     */
    override fun getSupportedDevices(): List<ConsentType> =
        listOf(ConsentType.TYPE_JOURNAL_AND_NOTES)

    /**
     * Builds a fresh list instead of filtering the input: RetroCloud and Snoo defaults are always
     * present, and no device from localDevices is copied in.
     */
    override fun filterLocalDevices(localDevices: List<DeviceBase>): ArrayList<DeviceBase> {
        val localDevicesHbi = arrayListOf<DeviceBase>(RetroCloudDeviceModel.createDefault())
        localDevicesHbi.add(SnooDeviceModel.createDefault())
        // The default scale model is added only when no input item is a ScaleDeviceDto; for
        // example, an empty input yields three defaults, while an input holding a ScaleDeviceDto
        // yields just RetroCloud and Snoo.
        if (localDevices.find { it is ScaleDeviceDto } == null) {
            localDevicesHbi.add(ScaleDeviceModel.createDefault())
        }
        return localDevicesHbi
    }

    /**
     * Returns the given list itself, so every item stays visible in its original order.
     */
    override fun filterVisibleItems(items: List<DeviceBase>): List<DeviceBase> = items

    // The full app never reports the list as allowed, with or without a scale in it
    override fun isAllowedDeviceList(items: List<DeviceBase>): Boolean {
        items.forEach {
            if (it is ScaleDeviceModel) {
                return false
            }
        }

        return false
    }
}
