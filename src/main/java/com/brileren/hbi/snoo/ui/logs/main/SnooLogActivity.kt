/*
 * Hosts the log screen. It reads the device passed in the launching intent and starts a navigation
 * graph with that device as the start destination's arguments. It mirrors the view model's header
 * title, visibility and close event onto its views. Overlay state flows from the view model into
 * toggleOverlay, and closing the overlay is reported back through onOverlayClosed.
 */
package com.brileren.hbi.snoo.ui.logs.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.brileren.hbi.R
import com.brileren.hbi.communication.snoo.model.SnooDeviceModel
import com.brileren.hbi.databinding.SnooLogActivityBinding
import com.brileren.hbi.snoo.ui.logs.fragment.overviewlog.JournalOverviewLogFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Activity for the Snoo Log screen
 */
@AndroidEntryPoint
class SnooLogActivity : Hilt_SnooLogActivity()
{
    private val viewModel by viewModels<SnooLogsActivityViewModel>()
    lateinit var binding: SnooLogActivityBinding


    override
    fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        binding = SnooLogActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (intent.extras?.getParcelable<SnooDeviceModel>("snoo_device_logs_model_key") as SnooDeviceModel).also {
            showLogOverview(it)
        }
        setupCallback()

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        viewModel.headerConfiguration.title.observe(this) { headerText ->
            binding.headerBinding.titleText.text = headerText
        }

        // The header visibility value is applied to the whole container view.
        viewModel.headerConfiguration.visibility.observe(this) { visibility ->
            binding.container.visibility = visibility
        }

        // Any close event ends the activity, whatever its payload.
        viewModel.headerConfiguration.closeEvent.observe(this) {
            finish()
        }
    }

    private fun setupCallback()
    {
        // Collection is suspended while the activity is stopped, so overlay changes are applied
        // only once it is started again.
        lifecycleScope.launchWhenStarted {
            viewModel.overlayShown.collect { shouldShow ->
                toggleOverlay(binding.root, shouldShow) {
                    viewModel.onOverlayClosed()
                }
            }
        }
    }

    fun showLogOverview(deviceModel: SnooDeviceModel)
    {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_snoo_journal) as NavHostFragment).navController.also {
            // Start the log graph with the device passed as start destination arguments
            it.setGraph(
                it.navInflater.inflate(R.navigation.snoo_log_navigation),
                JournalOverviewLogFragment.createArguments(deviceModel)
            )
        }
    }

    companion object
}
