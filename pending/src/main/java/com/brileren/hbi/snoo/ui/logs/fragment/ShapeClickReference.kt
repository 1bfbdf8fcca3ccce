package com.brileren.hbi.snoo.ui.logs.fragment

/**
 * Callable adapter passing the clicked shape index to the fragment.
 */
internal class ShapeClickReference(private val fragment: SnooSleepDailyOverviewFragment) :
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.clickOnShape(p1)
    }
}
