/*
 * Screen that hosts the terms-of-service update navigation graph. On creation it inflates the
 * layout and listens for navigation changes. It copies the optional country and settings-flow
 * extras into the shared view model. While started, it collects the possible consents and tells
 * the view model whether any exist. Consent loading and errors only produce logs; only a success
 * changes view-model state.
 */
package com.brileren.hbi.ui.termsofservices

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.brileren.hbi.R
import com.brileren.hbi.databinding.TermsOfServiceUpdateBinding
import com.brileren.hbi.ui.managedatacollection.interactors.GetPossibleConsents
import com.brileren.hbi.ui.termsofservices.viewmodel.SharedViewModel
import com.hbi.core.ViewState
import com.hbi.core.logger.LogTag
import com.hbi.core.logger.LoggerIfc
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TermsOfServiceUpdateActivity : Hilt_TermsOfServiceUpdateActivity() {
    private lateinit var binding: TermsOfServiceUpdateBinding

    @Inject lateinit var getPossibleConsents: GetPossibleConsents

    private val viewModel: SharedViewModel by viewModels()

    private fun observeNavigation() {
        // The cast throws if the container is missing or is not a NavHostFragment, so this needs
        // the layout already set.
        val hostFragment =
            supportFragmentManager.findFragmentById(R.id.tosUpdateFragmentContainerView) as NavHostFragment
        val navController = hostFragment.navController
        // The listener fires on every destination change; NavController also calls it at once if a
        // current destination already exists.
        navController.addOnDestinationChangedListener { _, _, _ ->
            onNavigationChanged()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TermsOfServiceUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow setContentView, since it looks up the fragment container in the inflated
        // layout.
        observeNavigation()
        val bundle = intent.extras
        // Extras are optional; without them the view model keeps its own defaults.
        if (bundle != null && !bundle.isEmpty) {
            if (bundle.containsKey("country_selected")) {
                // The "" default is used only if the key maps to null, because containsKey already
                // proved the key exists.
                val countrySelected = bundle.getString("country_selected", "")
                viewModel.setCountryCode(countrySelected)
            }
            if (bundle.containsKey("settings_flow")) {
                viewModel.setSettingsFlow(bundle.getBoolean("settings_flow", false))
            }
        }

        // The block is suspended, not cancelled, while the activity is stopped, and it resumes
        // when started again.
        lifecycleScope.launchWhenStarted {
            getPossibleConsents.getConsents().collect { state ->
                when (state) {
                    is ViewState.Error -> {
                        // A failure leaves the consents-available flag unchanged.
                        LoggerIfc.error(LogTag.CONSENTS, TAG, "Failed getting possible consents")
                    }
                    is ViewState.Loading -> {
                        Unit
                    }
                    is ViewState.Success -> {
                        LoggerIfc.info(LogTag.CONSENTS, TAG, "Success getting possible consents")
                        // For example, an empty consent list sets false and one consent sets true.
                        viewModel.setConsentsAvailable(state.data.isNotEmpty())
                    }
                }
            }
        }
    }

    companion object
}
