/*
 * Suspends until the flow ends, handing each value to a new fragment collector.
 */
package com.brileren.hbi.ui.journaling.dailyoverview

import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<T>.collectDailyOverview(fragment: DailyOverviewFragment) {
    collect(fragment.DailyOverviewCollector())
}
