/*
 * Maps loading-flow emissions to the fragment: true shows loading and false hides it, so values
 * must be non-null Booleans.
 */
package com.brileren.hbi.snoo.ui.logs.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingFlowCollector(private val fragment: SnooSleepDailyOverviewFragment) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value as Boolean) {
            fragment.showLoading()
        } else {
            fragment.hideLoading()
        }
    }
}
