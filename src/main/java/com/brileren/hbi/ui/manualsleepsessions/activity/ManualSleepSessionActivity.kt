/*
 * Hosts the manual sleep controls in Compose and forwards each button to the view model. In edit
 * mode it hands the session from the intent to the view model on first creation only. It closes
 * itself once the view model's `finished` becomes true.
 */
package com.brileren.hbi.ui.manualsleepsessions.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import com.brileren.hbi.ui.manualsleepsessions.composable.ManualSleepControlButtonsComposable
import com.brileren.hbi.ui.manualsleepsessions.model.ManualSleepSessionLocal
import com.brileren.hbi.ui.manualsleepsessions.viewmodel.ManualSleepSessionFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The manual sleep session screen the SNOO logs open: a timer session, or, with
 * `isEditManualSleepSessionMode`, the edit of the `manualSleepSessionItem` handed in.
 */
@AndroidEntryPoint
class ManualSleepSessionActivity : Hilt_ManualSleepSessionActivity() {
    /**
     * Goes through Hilt's factory from the base class, which supplies the view model's injected
     * repository.
     */
    private val viewModel: ManualSleepSessionFragmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `savedInstanceState` is null only on first creation. After recreation the view model
        // keeps its state, so the session isn't set again.
        if (savedInstanceState == null && intent.getBooleanExtra("isEditManualSleepSessionMode", false)) {
            // If the extra is missing, the view model stays in its starting timer state.
            @Suppress("DEPRECATION")
            (intent.getParcelableExtra<ManualSleepSessionLocal>("manualSleepSessionItem"))?.let { viewModel.setEditSession(it) }
        }
        setContent {
            // `collectAsState` recomposes the controls on every change of the state and of the
            // enabled flag.
            val state by viewModel.state.collectAsState()
            val enabled by viewModel.enabled.collectAsState()
            ManualSleepControlButtonsComposable(
                sessionStateFlow = state,
                hbiTimer = viewModel.hbiTimer,
                enabled = enabled,
                onStartClick = viewModel::start,
                onStopClick = viewModel::stop,
                onResetClick = viewModel::reset,
                onDeleteClick = viewModel::delete,
                onSubmitClick = { viewModel.submit() },
            )
        }
        // `finished` starts false, so the activity finishes only after a save or delete sets it to
        // true.
        lifecycleScope.launch { viewModel.finished.collect { if (it) finish() } }
    }
}
