/*
 * Handles the states of the request that ends a sleep session. If Success carries success true,
 * the session is marked saved in the shared view model, the returned session id is stored and the
 * session end state is made active; success false only logs a warning. On Error, an
 * ApiResponseError whose code matches either cancel code from the view model also triggers
 * cancelManualSessionFor. Every error is then passed to handleErrorFor.
 */
package com.brileren.hbi.ui.journaling.sleep

import com.brileren.hbi.commSdk.error.api.ApiError
import com.brileren.hbi.commSdk.journaling.sleep.model.StartCreateSessionResponse
import com.hbi.core.ViewState
import com.hbi.core.logger.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SleepEndCollector(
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
                        val startCreateSessionResponse =
                            value.data as StartCreateSessionResponse
                        if (startCreateSessionResponse.success) {
                            getSharedViewModelFor().setSessionSaved(true)
                            getViewModelFor().setSessionId(
                                startCreateSessionResponse.sessionId
                            )
                            getViewModelFor().getSessionEndState().setActive(true)
                        } else {
                            Logger.warn(
                                TAG,
                                "Sleep timer - onSleepEnd - success false"
                            )
                        }
                    }

                }
                is ViewState.Error -> {
                    with(fragment) {
                        hideLoading()
                        if (value.error is ApiError.ApiResponseError) {
                            // The is check just above guarantees that this cast succeeds.
                            val errorCode = (value.error as ApiError.ApiResponseError)
                                .errorResponse.code
                            val viewModel = getViewModelFor()
                            // Either of these codes means the manual session has to be cancelled
                            if (errorCode == viewModel.getCancelSessionErrorCode() ||
                                errorCode == viewModel.getCancelSessionAltErrorCode()
                            ) {
                                cancelManualSessionFor()
                            }
                        }
                        // This runs after the optional cancellation, so the error is reported for
                        // matching codes, for non-matching codes and for errors that are not API
                        // responses.
                        handleErrorFor(value.error)
                    }
                }
            }
        }
    }
}
