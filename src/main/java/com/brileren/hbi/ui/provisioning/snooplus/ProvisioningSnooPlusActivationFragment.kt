/*
 * Shows the SNOO+ activation composable inside a `ComposeView` and passes it the view model.
 * Closing finishes the hosting activity, while the scan-barcode action records an analytics event.
 */
package com.brileren.hbi.ui.provisioning.snooplus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.brileren.hbi.ui.provisioning.snooplus.viewmodel.ProvisioningSnooPlusActivationFragmentViewModel
import com.brileren.hbi.utils.mixpanel.AnalyticsHbi

/** The SNOO+ activation step: close ends the provisioning; scanning the barcode is not in the first commit. */
class ProvisioningSnooPlusActivationFragment : Fragment() {
    /**
     * Uses the default factory, which works because the view model has a no-argument constructor.
     */
    private val viewModel: ProvisioningSnooPlusActivationFragmentViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ProvisioningSnooPlusActivationComposable(
                    onCloseClick = { requireActivity().finish() },
                    onScanBarcodeClick = { AnalyticsHbi.trackEvent("snoo_plus_activation_scan_barcode") },
                    viewModel = viewModel
                )
            }
        }
}
