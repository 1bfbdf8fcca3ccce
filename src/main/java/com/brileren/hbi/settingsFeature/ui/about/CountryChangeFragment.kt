/*
 * Shows the country list from the view model, marks the stored country and lets the user pick
 * another. It drives a shared toolbar through flags on sharedViewModel: search mode when the view
 * starts, save and cancel mode once a selection is made, and a reset when the view is destroyed.
 * Search text from the toolbar filters the list, but only while no change is pending. Tapping a
 * country in the stored country's region saves it through the view model and navigates up on
 * success. A country in any other region opens the terms-of-service screen with its code instead.
 */
package com.brileren.hbi.settingsFeature.ui.about

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.brileren.hbi.R
import com.brileren.hbi.databinding.CountryChangeFragmentBinding
import com.brileren.hbi.settingsFeature.adapter.CountryChangeAdapter
import com.brileren.hbi.settingsFeature.ui.about.model.CountryPresentationItem
import com.brileren.hbi.settingsFeature.ui.about.viewmodel.CountryChangeFragmentViewModel
import com.brileren.hbi.ui.termsofservices.TermsOfServiceUpdateActivity
import com.brileren.hbi.ui.widgets.HbiSnackBar
import com.brileren.hbi.utils.AppPreferences
import com.brileren.hbi.utils.mixpanel.AnalyticsHbi
import com.hbi.core.ViewState
import com.hbi.core.logger.LogTag
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CountryChangeFragment : Hilt_CountryChangeFragment() {

    // View Binding
    private lateinit var binding: CountryChangeFragmentBinding

    /**
     * Set in initCountryRecyclerViewAdapter, which must run before any code below touches the
     * list.
     */
    private lateinit var recyclerViewLayoutManager: LinearLayoutManager

    /**
     * Its items are replaced wholesale by both the country load and the search filter.
     */
    private lateinit var viewAdapter: CountryChangeAdapter

    // View Model
    private val viewModel by viewModels<CountryChangeFragmentViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container, and the binding is kept so that error messages and
        // snackbars can anchor to its root.
        binding = CountryChangeFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Puts the toolbar in search mode, with the search action on, cancel off and the country title
     * shown.
     */
    override fun initViewState() {
        sharedViewModel.up_enableCountrySelectionToolbar.value = true
        sharedViewModel.up_showDefaultToolbar.value = false
        sharedViewModel.up_enableCountrySelectionCancel.value = false
        sharedViewModel.up_enableCountrySelectionSearch.value = true
        sharedViewModel.up_showTitleInToolbar.value = true
        sharedViewModel.up_currentToolbarTitle.value = getString(R.string.general_country)
    }

    /**
     * Clears save, search and cancel so the shared toolbar does not stay in this screen's mode
     * after leaving it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        sharedViewModel.up_enableCountrySelectionSave.value = false
        sharedViewModel.up_enableCountrySelectionSearch.value = false
        sharedViewModel.up_enableCountrySelectionCancel.value = false
        sharedViewModel.up_showTitleInToolbar.value = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before the load or the search observer can assign its items.
        initCountryRecyclerViewAdapter()

        performGetCountries()

        // A selection switches the toolbar from search to save or cancel and hides the title.
        sharedViewModel.up_enableCountrySelection.observe(viewLifecycleOwner) { countrySelected ->
            if (countrySelected) {
                sharedViewModel.up_enableCountrySelectionSearch.value = false
                sharedViewModel.up_enableCountrySelectionSave.value = true
                sharedViewModel.up_enableCountrySelectionCancel.value = true
                sharedViewModel.up_showTitleInToolbar.value = false
            }
        }
        // Cancel undoes the switch above, bringing search and the title back.
        sharedViewModel.up_enableCountryTapSelectionCancel.observe(viewLifecycleOwner) { cancelSelected ->
            if (cancelSelected) {
                sharedViewModel.up_enableCountrySelectionSearch.value = true
                sharedViewModel.up_enableCountrySelectionSave.value = false
                sharedViewModel.up_enableCountrySelectionCancel.value = false
                sharedViewModel.up_showTitleInToolbar.value = true
            }
        }
        // The save flag doubles as a "change pending" marker, which freezes filtering below.
        sharedViewModel.up_enableCountrySelectionSave.observe(viewLifecycleOwner) {
            viewModel.countryChanged = it
        }
        sharedViewModel.up_enableCountrySelectionSearchText.observe(viewLifecycleOwner) { filter ->
            if (!viewModel.countryChanged) {
                // notifyDataSetChanged redraws the whole list, because the filtered result has no
                // per-item diff.
                viewAdapter.items = viewModel.filterCountries(filter)
                viewAdapter.notifyDataSetChanged()
            }
        }
        sharedViewModel.up_enableCountryTapSearchBack.observe(viewLifecycleOwner) { backSelected ->
            if (backSelected) {
                activity?.onBackPressed()
            }
        }

        AnalyticsHbi.trackEvent("select_country_did_appear")
    }


    /**
     * Collects countriesFlow only while the view lifecycle is at least started. Error hides
     * progress and shows the error, Loading shows progress, and Success rebuilds the list.
     */
    private fun performGetCountries() {
        lifecycleScope.launch {
            viewLifecycleOwner.whenStarted {
                viewModel.countriesFlow.collect { state ->
                    if (state is ViewState.Error) {
                        hideProgress()
                        showError(binding.root)
                        LogTag.error(TAG, "Error getting countries")
                    } else if (state is ViewState.Loading)
                        showProgress()
                    else if (state is ViewState.Success) {
                        hideProgress()

                        //adapt list
                        val countryList = arrayListOf<CountryPresentationItem>()
                        var index = 0
                        // Defaults to 0, so when no code matches the stored country the first item
                        // is marked. For codes [A, B, C] with B stored, this ends at 1. If codes
                        // repeat, the last match wins.
                        var selectedIndex = 0
                        for (country in state.data.toTypedArray()) {
                            countryList.add(CountryPresentationItem(country))
                            if (country.code == AppPreferences.country?.code) selectedIndex = index
                            index++
                        }
                        // The full list goes to the view model before the selected flag is set on
                        // one item.
                        viewModel.setAllCountries(countryList)
                        // getOrNull keeps an empty result from failing, since index 0 has no item
                        // then.
                        countryList.getOrNull(selectedIndex)?.isSelected = true
                        viewAdapter.items = countryList
                        viewAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun initCountryRecyclerViewAdapter() {
        // Each row click is routed to onItemClick through a function reference.
        viewAdapter =
            CountryChangeAdapter().also { it.onItemClick = ::onItemClick }

        recyclerViewLayoutManager = LinearLayoutManager(activity)

        binding.recyclerView.apply {
            layoutManager = recyclerViewLayoutManager
            adapter = viewAdapter
        }
    }

    /**
     * The branch depends on the region. If the stored country is null, only items whose region is
     * null take the save path.
     */
    fun onItemClick(item: CountryPresentationItem) {

        if (item.country.region == AppPreferences.country?.region) {
            // Must run before countrySelectionFlow is read, and the safe call skips collection
            // while that flow is null. Each click launches a new collector.
            viewModel.selectCountry(item.country)

            // check status
            lifecycleScope.launch {
                viewLifecycleOwner.whenStarted {
                    viewModel.countrySelectionFlow?.collect { state ->
                        if (state is ViewState.Error) {
                            hideProgress()
                            showError(binding.root)
                            LogTag.error(TAG, "Error update country")
                        } else if (state is ViewState.Loading) {
                            showProgress()
                            LogTag.debug(TAG, "Loading update country")
                        } else if (state is ViewState.Success) {

                            AnalyticsHbi.trackEvent("settings_country_changed")

                            hideProgress()
                            HbiSnackBar.Builder(binding.root, getString(R.string.profile_baby_profile_saved))
                                .setIcon(R.drawable.ic_filled_checkmark)
                                .setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.confirm))
                                .build()
                                .show()
                            // On success the user leaves this screen after the confirmation
                            // snackbar.
                            findNavController().navigateUp()
                            LogTag.debug(TAG, "Success update country")
                        }
                    }
                }
            }
        } else {
            navigateToTermsOfService(item.country.code)
        }
    }

    private fun navigateToTermsOfService(countryCode: String?) {
        // Popping this screen first means that closing the terms activity does not return to this
        // list.
        findNavController().navigateUp()

        val intent = Intent(requireContext(), TermsOfServiceUpdateActivity::class.java)
        // The terms activity reads the chosen code under "country_selected", and "settings_flow"
        // marks that it was opened from settings.
        intent.putExtra("country_selected", countryCode)
        intent.putExtra("settings_flow", true)
        startActivity(intent)
    }
}
