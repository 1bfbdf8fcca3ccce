/*
 * Applies sleep-item states to the fragment, ignoring Idle and any state other than Loaded. A
 * Loaded state hides loading and, if it has items, replaces or appends them in the slider adapter.
 * It then refreshes the zoom minutes and re-syncs the pager, the day card and the shared scroll
 * target.
 */
package com.brileren.hbi.snoo.ui.logs.fragment

import com.brileren.hbi.snoo.ui.logs.model.SnooSleepItemsState
import kotlinx.coroutines.flow.FlowCollector

internal class SnooSleepItemsCollector(private val fragment: SnooSleepDailyOverviewFragment) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any value that is not a SnooSleepItemsState fails this cast.
        val data = value as SnooSleepItemsState
        if (data != SnooSleepItemsState.Idle) {
            when (data) {
                is SnooSleepItemsState.Loaded -> {
                    fragment.hideLoading()
                    // An empty Loaded batch only hides loading, and the slider, card and scroll
                    // target stay unchanged.
                    if (data.items.isNotEmpty()) {
                        if (data.replace) {
                            fragment.snooSleepSliderAdapter.replaceItems(data.items)

                            // After a replace, the zoom minutes come from the adapter's visible
                            // items rather than from the new batch alone.
                            if (fragment.isZoomModeActive) {
                                fragment.setMinutes(
                                    fragment.snooSleepSliderAdapter.getVisibleItems()
                                )
                            }
                        } else {
                            fragment.snooSleepSliderAdapter.appendItems(data.items)

                            // When appending, only the new batch is passed to setMinutes.
                            if (fragment.isZoomModeActive) {
                                fragment.setMinutes(data.items)
                            }
                        }

                        // Sync the slider to the current index
                        fragment.binding.snooSleepViewPager.setCurrentItem(
                            fragment.viewModel.getCurrentIndex(), false
                        )
                        // Runs after setCurrentItem so the card shows the already-synced index's day.
                        fragment.showCurrentDayOverview()

                        // Tell the shared view model which session to scroll to
                        fragment.sharedViewModel.scrollToSession.setValue(fragment.viewModel.latestSessionId())
                    }
                }
                else -> {}
            }
        }
    }
}
