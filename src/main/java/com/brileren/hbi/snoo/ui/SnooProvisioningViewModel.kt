package com.brileren.hbi.snoo.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The SNOO provisioning flow's shared state: the step it is at and the request to close it. */
class SnooProvisioningViewModel : ViewModel() {
    /**
     * The flow starts at step 1. The activity moves on only when the step becomes 2.
     */
    private val provisioningStep = MutableLiveData(1)
    private val closeEvent = MutableLiveData<Unit>()

    fun getProvisioningStep() = provisioningStep

    fun getCloseEvent() = closeEvent
}
