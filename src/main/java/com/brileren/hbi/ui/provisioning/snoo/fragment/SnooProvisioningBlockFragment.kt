/*
 * Hosts the block composable and treats both of its exits as leaving the flow. Creating the view
 * logs, records an analytics event, inflates the binding and then wires the Compose content and
 * the system back handling. The top bar's close action and the system back press both finish the
 * whole activity rather than popping this fragment.
 */
@file:Suppress("DEPRECATION_ERROR", "DEPRECATION")

package com.brileren.hbi.ui.provisioning.snoo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.CompositionLocalProvider

import com.brileren.hbi.databinding.SnooProvisioningBlockFragmentBinding
import com.brileren.hbi.ui.BaseFragment
import com.brileren.hbi.ui.composable.common.NoRippleTheme
import com.brileren.hbi.ui.provisioning.snoo.composable.SnooProvisioningBlockComposable
import com.brileren.hbi.utils.mixpanel.AnalyticsHbi
import com.hbi.core.logger.Logger

class SnooProvisioningBlockFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, and reading it before then throws.
     */
    lateinit var binding: SnooProvisioningBlockFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        Logger.log(TAG, "Start Snoo provisioning block fragment")
        // This runs on every view creation, so a recreated view sends the event again.
        AnalyticsHbi.trackEvent("snoo_provisioning_blocked")

        // Must come before both setup calls, because setupComposeUI reads binding.
        binding = SnooProvisioningBlockFragmentBinding.inflate(layoutInflater)

        setupComposeUI()
        setupBackPressed()

        return binding.root
    }

    private fun setupComposeUI() {
        binding.composeView.setContent {
            // Clickable elements inside the composable get NoRippleTheme instead of the default
            // ripple.
            CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme)
            {
                    SnooProvisioningBlockComposable(
                        onClose = {
                            this.requireActivity().finish()
                        }
                    )

            }
        }
    }

    private fun setupBackPressed() {
        // The callback starts enabled and is bound to the view lifecycle, so it is removed when
        // the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this.viewLifecycleOwner, object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
    }


}
