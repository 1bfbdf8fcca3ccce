/*
 * Shows the data-collection consents on `dcm_fragment`. Each subclass supplies `viewModel` and
 * decides where the screen goes after the first option, the second option and a save.
 * `onViewCreated` binds the layout, sets each button's visibility from the view model's flags and
 * waits until the terms agreements stop loading. After that, each emitted state reloads the
 * consents and shows one card per consent type. `savePreferences` submits the agreements; on
 * success it raises the view model's navigation event and then calls `onPreferencesSaved`.
 */
package com.brileren.hbi.ui.managedatacollection.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.brileren.hbi.R
import com.brileren.hbi.databinding.DcmFragmentBinding
import com.brileren.hbi.ui.managedatacollection.enums.ConsentType.TYPE_JOURNAL_AND_NOTES
import com.brileren.hbi.ui.managedatacollection.enums.ConsentType.TYPE_SCALE
import com.brileren.hbi.ui.managedatacollection.enums.ConsentType.TYPE_SLEEP_DATA
import com.brileren.hbi.ui.managedatacollection.viewmodel.DcmBaseViewModel
import com.google.android.material.snackbar.Snackbar
import com.hbi.core.ViewState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Base of the data-collection consent screens: shows the consents its view model lists on
 * dcm_fragment, loads them from the user's agreements and saves them.
 */
@AndroidEntryPoint
abstract class DcmFragmentBase : Hilt_DcmFragmentBase() {

    /**
     * Subclasses back this with their own view model; it is first read in `onViewCreated`.
     */
    abstract val viewModel: DcmBaseViewModel

    /**
     * Assigned in `onCreateView`; as a `lateinit`, reading it earlier throws.
     */
    lateinit var binding: DcmFragmentBinding

    /**
     * Bound to `fifthButton`, which is visible only when `viewModel.isOptional` is true.
     */
    abstract fun onFirstOptionClick()

    /**
     * Bound to `seventhButton`, which is visible only when `isSkippable` is true; by default the
     * tap does nothing.
     */
    open fun onSecondOptionClick() {}

    /** Called once the consents are saved. */
    abstract fun onPreferencesSaved()

    /**
     * Bound to `eighthButton`, which is visible when `isDismissible` is true; by default it goes
     * back as a system back press would.
     */
    open fun handleCloseButtonNavigation() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DcmFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data-bound LiveData in the layout updates only while the view's lifecycle is active and
        // stops when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.subtitleLabel.setText(viewModel.descriptionRes)
        binding.fifthButton.isVisible = viewModel.isOptional
        binding.seventhButton.isVisible = viewModel.isSkippable
        binding.eighthButton.isVisible = viewModel.isDismissible
        binding.secondButton.isVisible = viewModel.isSubmitVisible
        binding.fifthButton.setOnClickListener { onFirstOptionClick() }
        binding.seventhButton.setOnClickListener { onSecondOptionClick() }
        binding.eighthButton.setOnClickListener { handleCloseButtonNavigation() }
        binding.secondButton.setOnClickListener { savePreferences() }
        // Runs in the view's lifecycle scope, so collecting stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The stored consents are loaded before the screen takes its baseline from them
            viewModel.observeTermsAgreements().first { !it.isLoading }
            // Each emitted state reloads the consents and recomputes every card, so the cards
            // always follow the latest `consents`.
            viewModel.observeState().collect {
                viewModel.loadConsents()
                // Each card is shown only if its type is in `consents`. For example, with
                // `[TYPE_SCALE, TYPE_SLEEP_DATA]`, `serializationCard` and `thirdCard` show,
                // `splashCard` hides and `appsCard` shows because the size 2 is greater than 1.
                binding.splashCard.isVisible = TYPE_JOURNAL_AND_NOTES in viewModel.consents
                binding.serializationCard.isVisible = TYPE_SCALE in viewModel.consents
                binding.thirdCard.isVisible = TYPE_SLEEP_DATA in viewModel.consents
                binding.appsCard.isVisible = viewModel.consents.size > 1
            }
        }
    }

    /** Sends the shown consents; on success the screen moves on through [onPreferencesSaved]. */
    fun savePreferences() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each tap of the submit button starts a new collection of `submitAgreements`.
            viewModel.submitAgreements().collect { state ->
                when (state) {
                    is ViewState.Success -> {
                        // The navigation event is set before the subclass callback, so it is
                        // raised even if the callback finishes the activity.
                        viewModel.navigationEvents.value = true
                        onPreferencesSaved()
                    }
                    is ViewState.Error -> Snackbar.make(binding.root, R.string.dcm_save_error, Snackbar.LENGTH_LONG).show()
                    // Loading states change nothing on this screen.
                    ViewState.Loading -> Unit
                }
            }
        }
    }
}
