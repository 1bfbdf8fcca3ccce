package com.brileren.hbi.ui.journaling.dailyoverview

/**
 * Callback that forwards a diaper session event to the fragment; it keeps a strong reference to
 * the fragment while held.
 */
internal class DiaperSessionListener13(
    private val fragment: DailyOverviewFragment,
) : Function0<Unit> {
    override fun invoke() {
        this.fragment.diaperSessionListener()
    }
}
