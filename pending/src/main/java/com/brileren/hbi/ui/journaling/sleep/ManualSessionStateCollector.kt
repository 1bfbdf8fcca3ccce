/*
 * Turns each view state from a manual session request into fragment UI actions. Loading shows
 * progress, and an error is handled before loading is hidden. A success either refreshes the
 * journal, asks the user to force an overlapping update, or logs the failure.
 */
package com.brileren.hbi.ui.journaling.sleep

import com.brileren.hbi.commSdk.journaling.sleep.model.StartCreateSessionResponse
import com.hbi.core.ViewState
import com.hbi.core.logger.Logger

import kotlinx.coroutines.flow.FlowCollector

class ManualSessionStateCollector<T>(private val fragment: AddSleepJournalFragment, private val startTime: String, private val endTime: String, private val comment: String) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is ViewState.Loading -> fragment.showLoading()
            is ViewState.Error -> {
                fragment.handleErrorFor(value.error)
                fragment.hideLoading()
            }
            is ViewState.Success<*> -> {
                fragment.hideLoading()
                // Success data must be a StartCreateSessionResponse; any other type makes this
                // cast throw.
                if ((value.data as StartCreateSessionResponse).success) {
                    fragment.showSuccessSnackBarFor()
                    // The selection is cleared and the shared view model is flagged before
                    // refreshJournal runs.
                    fragment.getViewModelFor().setSelectedSession(null)
                    fragment.getSharedViewModelFor().setJournalUpdated(true)
                    fragment.refreshJournal()
                }
                else {
                    // An overlapping session needs confirmation before the update is forced
                    if ((value.data as StartCreateSessionResponse).overlaps) {
                        // The retry callback carries the same times and comment, so confirming
                        // repeats this exact request with the force flag set.
                        fragment.showDeleteConfirmationFor(ForceManualSessionUpdate(fragment, startTime, endTime, comment))
                    }
                    else {
                        Logger.log(fragment.TAG, "Add sleep journal - updateManualSession - success false")
                    }
                }
            }
        }
    }
}
