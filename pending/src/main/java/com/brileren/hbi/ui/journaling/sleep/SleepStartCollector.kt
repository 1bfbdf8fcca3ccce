/*
 * Handles the states of the request that starts a sleep session. Loading shows loading. If Success
 * carries success true, the returned session id is stored in the view model; success false only
 * logs a warning and leaves the id unchanged. Error reports the error, resets the fragment and
 * hides loading.
 */
package com.brileren.hbi.ui.journaling.sleep

import com.brileren.hbi.commSdk.journaling.sleep.model.StartCreateSessionResponse
import com.hbi.core.ViewState
import com.hbi.core.logger.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SleepStartCollector(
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
                    fragment.run {
                        hideLoading()
                        // Inside with, success and sessionId are read from the response. The cast
                        // throws ClassCastException if Success carries another type.
                        with(value.data as StartCreateSessionResponse) {
                            if (success) {
                                getViewModelFor().setSessionId(
                                    sessionId
                                )
                            } else {
                                Logger.warn(
                                    TAG,
                                    "Sleep timer - onSleepStart - success false"
                                )
                            }
                        }
                    }
                }
                is ViewState.Error -> {
                    fragment.run {
                        handleErrorFor(value.error)
                        // Unlike the end collector, a failed start always resets the fragment,
                        // whatever the error type.
                        resetFor()
                        hideLoading()
                    }
                }
            }
        }
    }
}
