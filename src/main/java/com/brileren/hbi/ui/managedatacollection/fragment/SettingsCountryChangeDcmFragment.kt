package com.brileren.hbi.ui.managedatacollection.fragment

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.brileren.hbi.ui.managedatacollection.viewmodel.DcmBaseViewModel
import com.brileren.hbi.ui.managedatacollection.viewmodel.DcmSettingsCountryChangeViewModel
import dagger.hilt.android.AndroidEntryPoint

/** The consents asked after the user changed country; they can be skipped. */
@AndroidEntryPoint
class SettingsCountryChangeDcmFragment : Hilt_SettingsCountryChangeDcmFragment() {

    private val countryChangeViewModel: DcmSettingsCountryChangeViewModel by viewModels()

    override val viewModel: DcmBaseViewModel
        get() = countryChangeViewModel

    override fun onFirstOptionClick() {
        findNavController().navigateUp()
    }

    /** Skipping keeps the consents as they were and ends the country change. */
    override fun onSecondOptionClick() {
        activity?.finish()
    }

    override fun onPreferencesSaved() {
        activity?.finish()
    }
}
