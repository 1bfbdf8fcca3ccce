/*
 * Turns each state of a cancel request into fragment UI changes: Loading shows loading, Success
 * hides it, clears the view model's session id and resets the fragment, and Error passes the error
 * to the fragment before hiding loading. collect suspends until the flow completes, so call it
 * from a coroutine.
 */
package com.brileren.hbi.ui.journaling.sleep

import com.hbi.core.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CancelManualSessionCollector(
    private val flow: Flow<ViewState<Any?>>,
    private val fragment: AddSleepJournalFragment
) {

    suspend fun collect() {
        flow.collect(Emitter(fragment))
    }

    private class Emitter(private val fragment: AddSleepJournalFragment) :
        FlowCollector<ViewState<Any?>> {
        override suspend fun emit(value: ViewState<Any?>) {
            when (value) {
                is ViewState.Loading -> {
                    fragment.showLoading()
                }
                is ViewState.Success -> {
                    fragment.hideLoading()
                    fragment.getViewModelFor().setSessionId(null)
                    fragment.resetFor()
                }
                is ViewState.Error -> {
                    fragment.handleErrorFor(value.error)
                    fragment.hideLoading()
                }
            }
        }
    }
}
