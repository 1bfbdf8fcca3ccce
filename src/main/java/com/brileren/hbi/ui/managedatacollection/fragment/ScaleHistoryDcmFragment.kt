/*
 * Uses `DcmScaleHistoryViewModel` as the base screen's view model. Both the first option and a
 * successful save finish the hosting activity.
 */
package com.brileren.hbi.ui.managedatacollection.fragment

import androidx.fragment.app.viewModels
import com.brileren.hbi.ui.managedatacollection.viewmodel.DcmBaseViewModel
import com.brileren.hbi.ui.managedatacollection.viewmodel.DcmScaleHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint

/** The scale consent, asked in its own full-screen activity; leaving or saving closes it. */
@AndroidEntryPoint
class ScaleHistoryDcmFragment : Hilt_ScaleHistoryDcmFragment() {

    /**
     * Scoped to this fragment; the base class reads it through `viewModel`.
     */
    private val scaleHistoryViewModel: DcmScaleHistoryViewModel by viewModels()

    override val viewModel: DcmBaseViewModel
        get() = scaleHistoryViewModel

    override fun onFirstOptionClick() {
        activity?.finish()
    }

    override fun onPreferencesSaved() {
        activity?.finish()
    }
}
