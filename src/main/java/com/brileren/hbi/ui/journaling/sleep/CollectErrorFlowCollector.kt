/*
 * Logs failures from the flow and ignores Loading, Success and any other state. Each Error
 * produces two log lines under the fragment's TAG: a warning with the error's toString, then a
 * fixed error message. Nothing on screen changes, so the user gets no feedback from this
 * collector.
 */
package com.brileren.hbi.ui.journaling.sleep

import com.hbi.core.ViewState
import com.hbi.core.logger.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectErrorFlowCollector(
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
                is ViewState.Error -> {
                    Logger.warn(
                        fragment.TAG,
                        value.error.toString()
                    )
                    Logger.error(
                        fragment.TAG,
                        "Error happened during adding sleep session"
                    )
                }
                else -> {}
            }
        }
    }

}
