/*
 * Declares the app-level behaviour that implementations plug in: an enabled flag, numbers such as
 * minimum baby age, default tab, retry count and request timeout, checks and filters over device
 * lists, finishing an activity with its NavController, and factories for view models, settings
 * preferences and the scan manager. The interface holds no state and fixes no call order.
 */
package com.brileren.hbi.appmanagement.behaviour

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.brileren.hbi.commSdk.deviceshub.model.DeviceBase
import com.brileren.hbi.settingsFeature.ui.appsettings.AppSettingsPreferencesData
import com.brileren.hbi.snoo.ui.SnooProvisioningActivity
import com.brileren.hbi.snoo.ui.SnooProvisioningViewModel
import com.brileren.hbi.ui.adddevice.scanmanager.ScanManager
import com.brileren.hbi.ui.adddevice.scanmanager.providers.scale.ScaleScanProvider
import com.brileren.hbi.ui.adddevice.scanmanager.providers.snoo.SnooScanProvider
import com.brileren.hbi.ui.babiesprofile.activity.AccountBabiesActivity
import com.brileren.hbi.ui.babiesprofile.activity.AccountBabiesActivityViewModel
import com.brileren.hbi.ui.intro.viewmodel.IntroActivityViewModel

interface AppBehaviour {

    fun isEnabled(): Boolean

    fun getMinBabyAge(): Int

    fun getDefaultTabPosition(): Int

    /**
     * Gives one yes-or-no answer for the whole list, while filterVisibleItems returns a list of
     * devices.
     */
    fun isAllowedDeviceList(items: List<DeviceBase>): Boolean

    fun filterVisibleItems(items: List<DeviceBase>): List<DeviceBase>

    fun finishActivity(activity: FragmentActivity, navController: NavController)

    /**
     * Both hosts default to null, so a caller passes whichever of activity or fragment it holds,
     * and the nullable result lets an implementation return no view model.
     */
    fun createSnooProvisioningViewModel(activity: SnooProvisioningActivity? = null, fragment: Fragment? = null): SnooProvisioningViewModel?

    fun getSupportedDevices(): List<*>

    fun createSettingsPreferences(hasSnoo: Boolean, hasScale: Boolean): AppSettingsPreferencesData?

    fun filterLocalDevices(localDevices: List<DeviceBase>): ArrayList<DeviceBase>

    fun getRetryCount(): Int

    fun getRequestTimeout(): Int

    fun createAccountActivityViewModel(activity: AccountBabiesActivity? = null, fragment: Fragment? = null): AccountBabiesActivityViewModel?

    fun createIntroViewModel(activity: ComponentActivity? = null, fragment: Fragment? = null): IntroActivityViewModel?

    fun createScanManager(snooScanProvider: SnooScanProvider, scaleScanProvider: ScaleScanProvider): ScanManager
}
