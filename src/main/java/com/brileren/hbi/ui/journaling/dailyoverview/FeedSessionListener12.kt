package com.brileren.hbi.ui.journaling.dailyoverview

/**
 * Callback that forwards a feed session event to the fragment; it keeps a strong reference to the
 * fragment while held.
 */
internal class FeedSessionListener12(
    private val fragment: DailyOverviewFragment,
) : Function0<Unit> {
    override fun invoke() {
        this.fragment.feedSessionListener()
    }
}
