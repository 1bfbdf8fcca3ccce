/*
 * Maps each manual-save state onto the fragment. Loading and Error are handled as in the overlap
 * check. Success hides loading and then, only when the response reports success, finishes the save
 * and leaves the screen.
 */
package com.brileren.hbi.ui.journaling.sleep

import com.brileren.hbi.commSdk.journaling.sleep.model.StartCreateSessionResponse
import com.hbi.core.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal class SaveManualSleepSessionEmitter(private val binder: AddSleepJournalFragment) :
    FlowCollector<ViewState<StartCreateSessionResponse>> {
    override suspend fun emit(value: ViewState<StartCreateSessionResponse>) {
        when (value) {
            is ViewState.Loading -> binder.showLoading()

            is ViewState.Error -> {
                binder.handleErrorFor(value.error)
                binder.hideLoading()
            }

            is ViewState.Success -> {
                binder.hideLoading()
                with(value.data as StartCreateSessionResponse) {
                    // A Success whose success flag is false only hides loading, so the screen
                    // stays open. On success, the shared saved state is set, the timer stops and
                    // the pending session is cleared before the screen closes.
                    if (success) {
                        binder.showSuccessSnackBarFor()
                        binder.getSharedViewModelFor().setSavedState(true)
                        binder.getViewModelFor().stopTimer()
                        binder.getViewModelFor().setPendingSession(null)
                        binder.closeScreen()
                    }
                }
            }
        }
    }
}
