package com.brileren.hbi.ui.journaling.dailyoverview

/**
 * Callback that forwards a sleep session event to the fragment; it keeps a strong reference to the
 * fragment while held.
 */
internal class SleepSessionListener8(
    private val fragment: DailyOverviewFragment,
) : Function0<Unit> {
    override fun invoke() {
        this.fragment.sleepSessionListener()
    }
}
