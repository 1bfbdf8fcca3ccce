/*
 * Provides the scale provisioning screen of the data-collection flow, handing the base fragment a
 * scale-specific view model. The scale model is read from the fragment arguments and passed to the
 * scale dashboard once the base reports that preferences were saved.
 */
package com.brileren.hbi.ui.managedatacollection.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.brileren.hbi.R
import com.brileren.hbi.communication.scale.model.ScaleDeviceModel
import com.brileren.hbi.scale.ui.dashboard.fragment.ScaleDashboardFragment
import com.brileren.hbi.ui.managedatacollection.viewmodel.DcmBaseViewModel
import com.brileren.hbi.ui.managedatacollection.viewmodel.DcmProvisionScaleViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScaleProvisionDcmFragment : Hilt_ScaleProvisionDcmFragment() {
    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes.
     */
    val provisionViewModel: DcmProvisionScaleViewModel by viewModels()
    /**
     * The base type sees the same provisioning instance, so both share one view model.
     */
    override val viewModel: DcmBaseViewModel
        get() = provisionViewModel

    /**
     * Must be set before onPreferencesSaved runs; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scaleDeviceModel: ScaleDeviceModel

    override fun onFirstOptionClick() {}

    override fun onSecondOptionClick() {}

    override fun onPreferencesSaved() {
        // The bundle from ScaleDashboardFragment.newInstance becomes the destination's arguments.
        findNavController().navigate(
            R.id.action_dataCollectionScaleFragment_to_scaleDashboardFragment,
            ScaleDashboardFragment.newInstance(scaleDeviceModel)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The scale model is optional; keep the current one when no argument was passed
        arguments?.getParcelable<ScaleDeviceModel>("scaleModelArgument")?.let {
            scaleDeviceModel = it
        }
        // Runs after the argument is read, so the model is already assigned when base setup
        // continues.
        super.onViewCreated(view, savedInstanceState)
    }

    companion object
}
