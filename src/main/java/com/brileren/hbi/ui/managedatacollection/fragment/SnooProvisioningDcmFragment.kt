/*
 * Shows the data-collection consent screen inside a provisioning flow. It pairs a fragment-scoped
 * consent view model with a provisioning view model shared across the activity. Saving preferences
 * sends the sleep-data consent to analytics, then moves the shared provisioning step to 2. Closing
 * shows a confirmation pop-up first and posts a close event only when the leave button is chosen.
 * Opening the view logs an analytics event after the base setup runs.
 */
package com.brileren.hbi.ui.managedatacollection.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory

import com.brileren.hbi.R
import com.brileren.hbi.snoo.ui.SnooProvisioningViewModel
import com.brileren.hbi.ui.managedatacollection.viewmodel.DcmBaseViewModel
import com.brileren.hbi.ui.managedatacollection.viewmodel.DcmSnooProvisionViewModel
import com.brileren.hbi.utils.PopUpUtils
import com.brileren.hbi.utils.mixpanel.AnalyticsHbi

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SnooProvisioningDcmFragment : Hilt_SnooProvisioningDcmFragment() {

    private val provisionViewModel by viewModels<DcmSnooProvisionViewModel>()

    /**
     * Scoped to the activity, so the close event and step set here land on the same instance any
     * other holder in that activity reads.
     */
    private val provisioningViewModel: SnooProvisioningViewModel by activityViewModels {
        SavedStateViewModelFactory(requireActivity().application, requireActivity())
    }

    override val viewModel: DcmBaseViewModel
        get() = provisionViewModel

    /**
     * Empty: the first option has no effect on this screen.
     */
    override fun onFirstOptionClick() {
    }

    override fun handleCloseButtonNavigation() {
        PopUpUtils.showPopUp(
            requireContext(),
            false,
            resources.getString(R.string.snoo_provisioning_close_title),
            resources.getString(R.string.snoo_provisioning_close_message),
            resources.getString(R.string.snoo_provisioning_close_leave),
            resources.getString(R.string.gen_cancel),
            {
                provisioningViewModel.getCloseEvent().value = Unit
            },
            negativeButtonTextColor = R.style.PopUpNegativeButtonText
        )
    }

    override fun onPreferencesSaved() {
        AnalyticsHbi.trackSleepDataConsent(provisionViewModel.sleepDataConsent.value)
        provisioningViewModel.getProvisioningStep().value = 2
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsHbi.trackEvent("snoo_provisioning_dcm_opened")
    }
}
