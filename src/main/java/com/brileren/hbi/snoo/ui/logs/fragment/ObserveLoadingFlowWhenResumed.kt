/*
 * Routes each loading-flow emission to a LoadingFlowCollector that toggles the fragment's loading
 * indicator.
 */
package com.brileren.hbi.snoo.ui.logs.fragment

import kotlinx.coroutines.flow.Flow

internal suspend fun observeLoadingFlowWhenResumed(
    flow: Flow<Any?>, fragment: SnooSleepDailyOverviewFragment
) {
    flow.collect(LoadingFlowCollector(fragment))
}
