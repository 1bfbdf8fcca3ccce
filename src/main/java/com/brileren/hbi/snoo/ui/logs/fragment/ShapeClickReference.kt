package com.brileren.hbi.snoo.ui.logs.fragment

/**
 * Callable adapter passing the shape's tap (1) or double tap (2) to the fragment's double-tap hint.
 */
internal class ShapeClickReference(private val fragment: SnooSleepDailyOverviewFragment) :
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.onDoubleTapHint(p1)
    }
}
