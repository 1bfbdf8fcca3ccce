/*
 * Reacts to the states of a delete request: Loading shows loading, Success hides it and marks the
 * session as saved in the shared view model, and Error passes the error to the fragment before
 * hiding loading. collect suspends until the flow ends.
 */
package com.brileren.hbi.ui.journaling.sleep

import com.hbi.core.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteManualSessionCollector(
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
                    fragment.getSharedViewModelFor().setSessionSaved(true)
                }
                is ViewState.Error -> {
                    fragment.handleErrorFor(value.error)
                    fragment.hideLoading()
                }
            }
        }
    }
}
