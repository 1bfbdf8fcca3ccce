/*
 * Backs the snoo-log consent screen with a Hilt-injected view model, exposed as the base view
 * model. The first option and a completed preferences save both pop one destination back.
 */
package com.brileren.hbi.ui.managedatacollection.fragment

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.brileren.hbi.ui.managedatacollection.viewmodel.DcmBaseViewModel
import com.brileren.hbi.ui.managedatacollection.viewmodel.DcmSnooLogViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SnooLogDcmFragment : Hilt_SnooLogDcmFragment() {

    private val snooLogViewModel: DcmSnooLogViewModel by viewModels()

    override val viewModel: DcmBaseViewModel
        get() = snooLogViewModel

    override fun onFirstOptionClick() {
        findNavController().navigateUp()
    }

    /**
     * Left empty, so the close button does no navigation of its own here.
     */
    override fun handleCloseButtonNavigation() {
    }

    override fun onPreferencesSaved() {
        findNavController().navigateUp()
    }
}
