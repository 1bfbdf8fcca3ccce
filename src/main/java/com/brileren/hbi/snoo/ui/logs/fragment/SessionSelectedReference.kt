package com.brileren.hbi.snoo.ui.logs.fragment

import android.graphics.Point

/**
 * Callable adapter that hands the selected-session triple (a touch on the U shape) to the fragment's horseshoe drag.
 */
internal class SessionSelectedReference(private val fragment: SnooSleepDailyOverviewFragment) :
    (Triple<Int, Point?, Int>) -> Unit {
    override fun invoke(p1: Triple<Int, Point?, Int>) {
        p1.second?.let { fragment.onHorseshoeDrag(Triple(p1.first, it, p1.third)) }
    }
}
