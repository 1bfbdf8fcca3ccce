/*
 * Restores a running manual sleep session from the current-session request. Loading shows loading.
 * Success expects a ManualSession; when its id is non-empty and its time parses, the id, start
 * date and note go into the view model and the timer starts from that date. In every other Success
 * case it logs a warning and resets the fragment. Error resets only when the view model holds no
 * session id.
 */
package com.brileren.hbi.ui.journaling.sleep

import com.brileren.hbi.commSdk.error.api.ApiError
import com.brileren.hbi.commSdk.journaling.sleep.model.ManualSession
import com.brileren.hbi.utils.DateUtils
import com.hbi.core.ViewState
import com.hbi.core.logger.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CurrentSessionCollector(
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
                is ViewState.Error -> {
                    fragment.run {
                        // ServerError is not passed to handleErrorFor; every other error type is.
                        if (value.error !is ApiError.ServerError) {
                            handleErrorFor(value.error)
                        }
                        // A session id already stored is kept, so a failed refresh does not wipe
                        // it; the fragment is reset only when no id is stored.
                        if (getViewModelFor().getCurrentSessionId() == null)
                            resetFor()
                        fragment.hideLoading()
                    }
                }
                is ViewState.Success -> {
                    fragment.run {
                        hideLoading()
                        val currentSessionResponse =
                            value.data as ManualSession
                        if (currentSessionResponse.sessionId.isNotEmpty()) {
                            val startTimeDate = DateUtils.parseDate(
                                currentSessionResponse.time
                            )
                            // parseDate yields null for a time it cannot read, so the view model
                            // and timer are updated only with a valid date.
                            if (startTimeDate != null) {
                                getViewModelFor()
                                    .updateSession(
                                        currentSessionResponse.sessionId,
                                        startTimeDate,
                                        currentSessionResponse.note
                                    )
                                getBindingFor().sleepTimer.setTime(startTimeDate)
                            } else {
                                Logger.warn(
                                    TAG,
                                    "getCurrentSesssion - success - date not valid"
                                )
                                resetFor()
                            }
                        } else {
                            Logger.warn(
                                TAG,
                                "getCurrentSesssion - success - sessionId is empty"
                            )
                            resetFor()
                        }
                    }
                }
            }
        }
    }
}
