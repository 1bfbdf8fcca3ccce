/*
 * Drives a terms-of-service screen where the user picks a country, loads that country's agreements
 * and then continues. Navigation arguments and the activity-scoped SharedViewModel set the
 * starting state. The fragment-scoped TermsOfServiceViewModel holds the country list, the
 * selection and the visibility values bound into the layout. On first display the country list is
 * fetched, and once it succeeds the agreements are fetched; confirming a country in the dialog
 * fetches the agreements again. Continue either submits the agreements and finishes the activity,
 * or navigates on with the chosen country, depending on the shared view model and the tosUpdate
 * flag.
 */
package com.brileren.hbi.ui.termsofservices.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brileren.hbi.R
import com.brileren.hbi.ui.termsofservices.viewmodel.TermsOfServiceViewModel
import com.hbi.core.ViewState
import com.brileren.hbi.databinding.FragmentTermsOfServiceBinding
import com.brileren.hbi.ui.termsofservices.viewmodel.SharedViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hbi.core.logger.LogTag
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TermsOfServiceFragment : Hilt_TermsOfServiceFragment() {

    /**
     * Assigned in onCreateView, so it may only be used from then on; the listeners and flow
     * collectors reach the views through it.
     */
    private lateinit var binding: FragmentTermsOfServiceBinding
    private lateinit var alertDialogBuilder: MaterialAlertDialogBuilder

    /**
     * Keeps its default of true unless arguments exist. It picks the DCM-update route over
     * sign-up, locks country selection and hides the selected-position view.
     */
    private var tosUpdate: Boolean = true
    /**
     * When false, updateVisibility disables back press and hides the first visible item.
     */
    private var tosBackEnabled: Boolean = false

    /**
     * Scoped to this fragment, while activityViewModel is shared with everything else in the host
     * activity.
     */
    private val viewModel: TermsOfServiceViewModel by viewModels()
    private val activityViewModel: SharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTermsOfServiceBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Set up data binding, the country dialog and the listeners for the views in this layout,
     * then load the countries if none are loaded yet.
     *
     * @param view The view
     * @param savedInstanceState The saved instance state bundle
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments both flags keep their defaults and loadingState is left as it is. With
        // arguments, tosUpdate false sets loadingState to true, and tosUpdate true sets it to
        // false.
        arguments?.let {
            tosUpdate = it.getBoolean("tosUpdate", true)
            tosBackEnabled = it.getBoolean("tosBackEnabled", false)
            viewModel.loadingState.value = !tosUpdate
        }

        // A non-empty code from the shared view model is copied into this screen's view model,
        // turning off autoSubmit and showing the scroll-position view; an empty code changes none
        // of the three.
        activityViewModel.getCountryCode().takeIf { it.isNotEmpty() }?.let { countryCode ->
            viewModel.countryCode = countryCode
            viewModel.autoSubmit = false
            viewModel.scrollPositionState.value = View.VISIBLE
        }

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Set after the arguments are read, so it follows the final tosUpdate value.
        viewModel.countrySelectionLocked = tosUpdate

        //Set up dialog builder for later use
        alertDialogBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.CountrySelectionDialogTheme).apply {
            // The builder is created once and reused by showCountryDialog, which only swaps in the
            // items before each show; OK applies the selection and Cancel does nothing.
            setCancelable(true)
            setTitle(R.string.general_country)
            setPositiveButton(R.string.general_ok) { dialog, which -> onCountryConfirmed(dialog, which) }
            setNegativeButton(R.string.general_cancel) { dialog, which -> onCountryDialogCancelled(dialog, which) }
        }
        //Set up the views according to the current settings
        updateVisibility()

        //Set up the listeners for all our views
        setListeners()

        //Fill in our dropdown data
        if (viewModel.arrayOfCountries.isEmpty()) {
            // Skipped when the view model already holds countries, so a recreated view reuses the
            // list instead of fetching it and the agreements again.
            performGetCountries()
        }
    }


    /**
     * On success this finishes the whole host activity instead of navigating; on error it hides
     * loading and shows the error in a snackbar over the root view.
     */
    private fun handleDcmUpdateAndReturnToSettings() {
        val flow = viewModel.submitAgreements()
        // Collection is bound to the view lifecycle, so it ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            flow.collect { state ->
                when (state) {
                    is ViewState.Error -> {
                        hideLoading()
                        handleError(state.error)
                        showErrorSnackbar(binding.root, state.error)
                    }
                    is ViewState.Loading -> {
                        showLoading()
                    }
                    is ViewState.Success -> {
                        hideLoading()
                        requireActivity().finish()
                    }
                }
            }
        }
    }

    /**
     * The shared view model chooses between the country-change DCM screen and the DCM terms-update
     * screen; both receive the same bundle.
     */
    private fun navigateToDcmUpdate(bundle: Bundle) {
        if (activityViewModel.isCountryChange()) {
            findNavController().navigate(R.id.action_termsOfService_to_settingsCountryChangeDcmFragment, bundle)
        } else {
            findNavController().navigate(R.id.action_termsOfService_to_dcmTosUpdate, bundle)
        }
    }

    private fun navigateToSignUp(bundle: Bundle) {
        findNavController().navigate(R.id.action_termsOfService_to_signUp, bundle)
    }


    /**
     * Success does not hide the loading state; it chains straight into
     * performGetTosActualAgreements, whose own success hides it. An error in either step stops the
     * chain.
     */
    private fun performGetCountries() {
        val flow = viewModel.getCountriesFlow()
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            flow.collect { state ->
                when (state) {
                    is ViewState.Error -> {
                        hideLoading()
                        handleError(state.error)
                        showDefaultError(binding.root)
                        LogTag.error(TAG, "Error getting countries")
                    }
                    is ViewState.Loading -> {
                        showLoading()
                    }
                    is ViewState.Success -> {
                        LogTag.debug(TAG, "performGetCountries success", null, false)
                        performGetTosActualAgreements()
                    }
                }
            }
        }
    }

    /**
     * Also run after a country is confirmed, so the agreements follow the current selection. On
     * error it logs and handles the error, but unlike the countries error it shows no default
     * message.
     */
    private fun performGetTosActualAgreements() {
        val flow = viewModel.getAgreementsFlow()
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            flow.collect { state ->
                when (state) {
                    is ViewState.Error -> {
                        hideLoading()
                        handleError(state.error)
                        LogTag.error(TAG, "Error getting actual agreements")
                    }
                    is ViewState.Loading -> {
                        showLoading()
                    }
                    is ViewState.Success -> {
                        LogTag.debug(TAG, "performGetTosActualAgreements success", null, false)
                        hideLoading()
                    }
                }
            }
        }
    }

    private fun setListeners() {
        binding.backButton.setOnClickListener {view -> navigateBack(view)}
        binding.closeButton.setOnClickListener {view -> closeActivity(view)}
        binding.continueButton.setOnClickListener { view -> onContinueClicked(view)}
        binding.countryDropdown.selectButton.setOnClickListener { view -> showCountryDialog(view) }
        binding.termsOfServiceLink.setOnClickListener{view -> onTermsOfServiceLinkClicked(view)}
        binding.termsLink.setOnClickListener{view -> onTermsLinkClicked(view)}
        binding.legalLink.setOnClickListener{view -> onLegalLinkClicked(view)}
    }

    /**
     * The names keep the order of viewModel.arrayOfCountries, so row i in the dialog is entry i in
     * that list; the checked row is selectedCountryIndex.
     */
    private fun showCountryDialog(view: View) {
        val items = viewModel.arrayOfCountries
            .map { country -> country.name }
            .toTypedArray()

        alertDialogBuilder
            .setSingleChoiceItems(items, viewModel.selectedCountryIndex) { dialog, index ->
                onCountrySelected(dialog, index)
            }
            .show()
    }

    /**
     * Only records the tapped index; the selected country itself changes when OK calls
     * updateSelectedCountry.
     */
    private fun onCountrySelected(dialog: DialogInterface, index: Int) {
        viewModel.selectedCountryIndex = index
    }

    private fun onTermsOfServiceLinkClicked(view: View){
        openLink {
            viewModel.getTermsOfServiceFlow()
        }
    }

    private fun onTermsLinkClicked(view: View){
        openLink {
            viewModel.getTermsTextFlow()
        }
    }

    private fun onLegalLinkClicked(view: View){
        openLink {
            viewModel.getLegalTextFlow()
        }
    }

    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }

    private fun closeActivity(view: View) {
        activity?.finish()
    }

    /**
     * Example: if the shared country code is non-empty, shouldContinueNavigation is true and
     * tosUpdate is true, the bundle carries the country plus manageDataCollectionInSettings = true
     * and goes to navigateToDcmUpdate.
     */
    private fun onContinueClicked(view: View) {
        val bundle = Bundle()
        bundle.putParcelable("country", viewModel.selectedCountry.value)
        if (activityViewModel.getCountryCode().isNotEmpty()) {
            bundle.putBoolean("manageDataCollectionInSettings", true)
        }
        // When the shared view model says not to continue, the bundle goes unused and the
        // agreements are submitted directly.
        if (!activityViewModel.shouldContinueNavigation()) {
            handleDcmUpdateAndReturnToSettings()
        } else {
            if (tosUpdate) {
                navigateToDcmUpdate(bundle)
            } else {
                navigateToSignUp(bundle)
            }
        }
    }

    /**
     * Applies the index chosen in the dialog, then reloads the agreements for that country; dialog
     * and which are not used.
     */
    private fun onCountryConfirmed(dialog: DialogInterface?, which: Int) {
        viewModel.updateSelectedCountry()
        performGetTosActualAgreements()
    }

    private fun onCountryDialogCancelled(dialog: DialogInterface?, which: Int){}

   /**
    * Called once from onViewCreated, after the arguments have set both flags.
    */
   private fun updateVisibility() {
       if (!tosBackEnabled) {
           disableBackPress()
           viewModel.firstVisibleItemState.value = View.INVISIBLE
       } else {
           viewModel.firstVisibleItemState.value = View.VISIBLE
       }
       // Hides the view only in update mode; when tosUpdate is false, selectedPositionState keeps
       // the view model's value.
       if (tosUpdate) {
           viewModel.selectedPositionState.value = View.INVISIBLE
       }
    }
}
