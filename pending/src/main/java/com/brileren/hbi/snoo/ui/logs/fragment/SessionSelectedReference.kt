package com.brileren.hbi.snoo.ui.logs.fragment

import android.graphics.Point

/**
 * Callable adapter that hands the selected-session triple to the fragment unchanged.
 */
internal class SessionSelectedReference(private val fragment: SnooSleepDailyOverviewFragment) :
    (Triple<Int, Point?, Int>) -> Unit {
    override fun invoke(p1: Triple<Int, Point?, Int>) {
        fragment.sessionSelected(p1)
    }
}
