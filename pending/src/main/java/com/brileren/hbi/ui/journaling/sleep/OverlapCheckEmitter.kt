/*
 * Turns each overlap-check state into fragment calls. Loading shows the loading state, and Error
 * reports the error and then hides loading. Success hides loading and then picks how to save. With
 * no overlap, the session is saved at once. Otherwise saving waits on a confirmation that runs
 * SaveOverlappingSessionAction.
 */
package com.brileren.hbi.ui.journaling.sleep

import com.brileren.hbi.commSdk.journaling.sleep.model.JournalOverlaps
import com.hbi.core.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal class OverlapCheckEmitter(
    private val binder: AddSleepJournalFragment,
    private val startTime: String,
    private val endTime: String
) : FlowCollector<ViewState<JournalOverlaps>> {
    override suspend fun emit(value: ViewState<JournalOverlaps>) {
        when (value) {
            is ViewState.Loading -> binder.showLoading()

            is ViewState.Error -> {
                binder.handleErrorFor(value.error)
                binder.hideLoading()
            }

            is ViewState.Success -> {
                binder.hideLoading()
                with(value.data as JournalOverlaps) {
                    binder.run {
                        // Inside run, this is the fragment, so the action is bound to it and later
                        // passes true as the third argument to saveSleepSession.
                        if (overlaps) {
                            showDeleteConfirmationFor(SaveOverlappingSessionAction(this, startTime, endTime))
                        } else {
                            saveSleepSession(startTime, endTime)
                        }
                    }
                }
            }
        }
    }
}
