/*
 * Runs a settings screen that gives its fragment-scoped view model to the base class through
 * viewModel and keeps activity-wide state in step with it. Close and save events from the activity
 * view model trigger back navigation or savePreferences, while the screen's change and navigation
 * state drives the activity's unsaved-changes flag.
 */
package com.brileren.hbi.ui.managedatacollection.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.brileren.hbi.ui.main.MainActivityViewModel
import com.brileren.hbi.ui.managedatacollection.viewmodel.DcmBaseViewModel
import com.brileren.hbi.ui.managedatacollection.viewmodel.DcmSettingsAboutViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsAboutDcmFragment: Hilt_SettingsAboutDcmFragment() {

    val settingsViewModel: DcmSettingsAboutViewModel by viewModels()
    /**
     * Activity-scoped, so the toolbar, loading and unsaved-changes state written here are shared
     * with the activity and its other fragments.
     */
    private val activityViewModel: MainActivityViewModel by activityViewModels()


    override fun onFirstOptionClick() {
        findNavController().navigateUp()
    }

    override fun onSecondOptionClick() {

    }

    override fun onPreferencesSaved() {
        findNavController().navigateUp()
    }

    /**
     * setting up the observers
     */
    fun setSettingsListeners() {
        // Bound to viewLifecycleOwner, so observers stop when the view is destroyed and are not
        // stacked when the view is recreated.
        activityViewModel.closeEvent().observe(viewLifecycleOwner) {
            if (it) activity?.onBackPressed()
        }
        activityViewModel.saveEvent().observe(viewLifecycleOwner) {
            if (it) savePreferences()
        }
        // A true navigation event clears the unsaved-changes flag, so the indicator does not stay
        // on after leaving.
        settingsViewModel.navigationEvents.observe(viewLifecycleOwner) {
            if (it) {
                activityViewModel.unsavedChangesVisible().value = false
            }
        }
        settingsViewModel.hasChanges.observe(viewLifecycleOwner) {
            // The flag mirrors hasChanges both ways: true shows it, false hides it.
            activityViewModel.unsavedChangesVisible().value = it
        }
    }

    override val viewModel: DcmBaseViewModel
        get() = settingsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading is set here, and nothing in this fragment resets it.
        activityViewModel.isLoading().value = true
        // Posted so the activity-scoped toolbar shows this screen's title; titleRes comes from
        // settingsViewModel, the same instance viewModel returns.
        activityViewModel.toolbarTitle().postValue(getString(viewModel.titleRes))
        binding.summaryLayout.visibility = View.GONE
        // Runs from onViewCreated, where viewLifecycleOwner already exists.
        setSettingsListeners()
    }
}
