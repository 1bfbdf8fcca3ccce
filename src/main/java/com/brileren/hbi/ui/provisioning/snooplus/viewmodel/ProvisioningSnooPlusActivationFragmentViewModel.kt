package com.brileren.hbi.ui.provisioning.snooplus.viewmodel

import androidx.lifecycle.ViewModel
import com.brileren.hbi.commSdk.ble.FastProvisioningParseInput
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The SNOO+ activation step's state: what the SNOO+ said during fast provisioning. The BLE
 * provisioning that reports it is not in the first commit; the step waits until it is set.
 */
class ProvisioningSnooPlusActivationFragmentViewModel : ViewModel() {
    /**
     * Starts at FastProvisioningParseInput.waiting and stays there until something assigns a new
     * value.
     */
    val fastProvisioningParseInput = MutableStateFlow(FastProvisioningParseInput.waiting)
}
