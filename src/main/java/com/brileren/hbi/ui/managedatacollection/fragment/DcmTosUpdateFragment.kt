/*
 * Uses `DcmTosUpdateViewModel` as the base screen's view model. The first option steps back in the
 * navigation graph, and a successful save finishes the hosting activity.
 */
package com.brileren.hbi.ui.managedatacollection.fragment

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.brileren.hbi.ui.managedatacollection.viewmodel.DcmBaseViewModel
import com.brileren.hbi.ui.managedatacollection.viewmodel.DcmTosUpdateViewModel
import dagger.hilt.android.AndroidEntryPoint

/** The consents asked after updated terms; saving them ends the terms update. */
@AndroidEntryPoint
class DcmTosUpdateFragment : Hilt_DcmTosUpdateFragment() {

    private val tosUpdateViewModel: DcmTosUpdateViewModel by viewModels()

    override val viewModel: DcmBaseViewModel
        get() = tosUpdateViewModel

    /**
     * Returns to the previous destination instead of closing the activity.
     */
    override fun onFirstOptionClick() {
        findNavController().navigateUp()
    }

    /**
     * The safe call does nothing if the fragment is no longer attached.
     */
    override fun onPreferencesSaved() {
        activity?.finish()
    }
}
