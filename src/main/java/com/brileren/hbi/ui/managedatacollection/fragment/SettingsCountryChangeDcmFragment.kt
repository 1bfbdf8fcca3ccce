package com.brileren.hbi.ui.managedatacollection.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brileren.hbi.R
import com.brileren.hbi.commSdk.api.data.tos.TermsToUpdate
import com.brileren.hbi.ui.managedatacollection.viewmodel.DcmBaseViewModel
import com.brileren.hbi.ui.managedatacollection.viewmodel.DcmSettingsCountryChangeViewModel
import com.brileren.hbi.ui.termsofservices.interactors.UpdateUserAgreementsAndUpdateCountry
import com.brileren.hbi.utils.AppPreferences
import com.google.android.material.snackbar.Snackbar
import com.hbi.core.ViewState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The consents asked after the user changed country (the terms screen hands the country on);
 * they can be skipped. Either way the country change ends here.
 */
@AndroidEntryPoint
class SettingsCountryChangeDcmFragment : Hilt_SettingsCountryChangeDcmFragment() {

    /**
     * Field injection: it can be used only after the fragment is attached.
     */
    @Inject lateinit var updateUserAgreementsAndUpdateCountry: UpdateUserAgreementsAndUpdateCountry

    private val countryChangeViewModel: DcmSettingsCountryChangeViewModel by viewModels()

    override val viewModel: DcmBaseViewModel
        get() = countryChangeViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base setup. A missing "country" argument passes null to updateCountry.
        viewModel.updateCountry(arguments?.getParcelable("country"))
    }

    override fun onFirstOptionClick() {
        findNavController().navigateUp()
    }

    /** Skipping keeps the consents as they were and ends the country change. */
    override fun onSecondOptionClick() = endCountryChange()

    override fun onPreferencesSaved() = endCountryChange()

    /**
     * As the terms screen does when no consents follow: the accepted terms and the new country go
     * to the backend, then the country is stored on the device and the settings flow closes.
     */
    private fun endCountryChange() {
        viewLifecycleOwner.lifecycleScope.launch {
            // viewModel.country is read when the call starts, and the same value is stored once
            // the call succeeds.
            updateUserAgreementsAndUpdateCountry(TermsToUpdate.accepted(), viewModel.country).collect { state ->
                when (state) {
                    is ViewState.Success -> {
                        // Stored on the device only after the backend succeeds, so a failed call
                        // keeps the old country and the screen stays open.
                        AppPreferences.country = viewModel.country
                        activity?.finish()
                    }
                    is ViewState.Error -> Snackbar.make(binding.root, R.string.dcm_save_error, Snackbar.LENGTH_LONG).show()
                    // Nothing is shown while the call is running.
                    ViewState.Loading -> Unit
                }
            }
        }
    }
}
