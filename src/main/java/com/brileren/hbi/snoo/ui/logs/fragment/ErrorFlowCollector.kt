/*
 * Handles error-flow emissions: a non-null DailyError is logged under the fragment's tag and set
 * on the shared view model's errorEvent, while null emissions are ignored.
 */
package com.brileren.hbi.snoo.ui.logs.fragment

import kotlinx.coroutines.flow.FlowCollector
import com.brileren.hbi.snoo.ui.logs.model.DailyError
import com.hbi.core.logger.LogTag

internal class ErrorFlowCollector(private val fragment: SnooSleepDailyOverviewFragment) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as DailyError?)?.let { error ->
            LogTag.SNOO.log(fragment.TAG, "Error daily $error")
            fragment.sharedViewModel.errorEvent.setValue(error)
        }
    }
}
