package com.brileren.hbi.snoo.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.brileren.hbi.snoo.ui.dashboard.composable.SnooOfflineComposable
import com.brileren.hbi.snoo.ui.dashboard.composable.SnooSuspendedComposable
import com.brileren.hbi.snoo.ui.dashboard.composable.SnooTimeoutComposable
import com.brileren.hbi.snoo.ui.model.SnooLocalState
import com.brileren.hbi.ui.deviceshub.model.SnooHubItem
import com.brileren.hbi.ui.deviceshub.viewmodel.SnooDeviceHubViewModel

/**
 * The SNOO opened from its hub row, in the state the hub's view model gives it: offline, suspended
 * or timeout. The full dashboard (levels, controls) is not in the first commit; in other states
 * this screen is empty.
 */
class SnooDashboardFragment : Fragment() {
    private val viewModel: SnooDeviceHubViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // Nothing is drawn until the hub view model has a current device.
                val device = viewModel.getCurrentDeviceModel() ?: return@setContent
                // This value is read only to subscribe. Each new status recomposes this block and
                // looks up the device status again.
                viewModel.statusState.collectAsState().value
                val status = viewModel.findDeviceStatus(device.serialNumber).copy()
                val name = device.displayName(context, viewModel.commonDataBaby)
                // The checks below run in order: offline wins over suspended, and suspended over
                // timeout.
                val onClose: () -> Unit = { findNavController().popBackStack() }
                when {
                    // No FAQ screen is in the first commit.
                    status.isOffline -> SnooOfflineComposable(openFaq = {}, onClose = onClose)
                    status.isSuspended -> SnooSuspendedComposable(viewModel.commonDataBaby, name, {}, onClose)
                    status.localState == SnooLocalState.TIMEOUT -> SnooTimeoutComposable(viewModel.commonDataBaby, name, {}, onClose)
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // Monitoring starts on every resume and stops in onPause, so it runs only while the screen
        // is in the foreground.
        viewModel.startStatusMonitoring()
        // Communication starts for the current device alone. With no device, nothing is started.
        viewModel.getCurrentDeviceModel()?.let { viewModel.initCommunication(listOf(SnooHubItem(it)), "") }
    }

    override fun onPause() {
        // Monitoring stops before super.onPause, the reverse of the order in onResume.
        viewModel.stopStatusMonitoring()
        super.onPause()
    }
}
