/*
 * Maps each view state from a start time update to fragment UI. Loading shows progress, and an
 * error is handled before loading is hidden. On success the timer takes the new date; otherwise an
 * overlap prompts a forced retry, or the failure is logged.
 */
package com.brileren.hbi.ui.journaling.sleep

import com.brileren.hbi.commSdk.journaling.sleep.model.UpdateStartTimeResponse
import com.hbi.core.ViewState
import com.hbi.core.logger.Logger

import java.util.Date

import kotlinx.coroutines.flow.FlowCollector

class SessionStartTimeStateCollector<T>(
    private val fragment: AddSleepJournalFragment,
    private val date: Date
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (value) {
            is ViewState.Loading -> {
                fragment.showLoading()
            }
            is ViewState.Error -> {
                fragment.handleErrorFor(value.error)
                fragment.hideLoading()
            }
            is ViewState.Success<*> -> {
                fragment.hideLoading()
                // Success data must be an UpdateStartTimeResponse; any other type makes this cast
                // throw.
                if ((value.data as UpdateStartTimeResponse).success) {
                    // The timer component takes the new start time only when the response reports
                    // success.
                    fragment.getBindingFor().sleepTimerComponent.updateStartTime(date)
                }
                else {
                    // An overlapping session needs confirmation before the update is forced
                    if ((value.data as UpdateStartTimeResponse).overlaps) {
                        fragment.showDeleteConfirmationFor(ForceSessionStartTimeUpdate(fragment, date))
                    }
                    else {
                        Logger.log(fragment.TAG, "Add sleep journal - updateSessionStartTime - success false")
                    }
                }
            }
        }
    }
}
