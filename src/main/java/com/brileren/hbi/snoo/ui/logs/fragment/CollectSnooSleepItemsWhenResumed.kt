/*
 * Feeds each emission of the flow to a SnooSleepItemsCollector for the fragment, suspending until
 * the flow completes.
 */
package com.brileren.hbi.snoo.ui.logs.fragment

import kotlinx.coroutines.flow.Flow

internal suspend fun collectSnooSleepItemsWhenResumed(
    flow: Flow<Any>, fragment: SnooSleepDailyOverviewFragment
) {
    flow.collect(SnooSleepItemsCollector(fragment))
}
