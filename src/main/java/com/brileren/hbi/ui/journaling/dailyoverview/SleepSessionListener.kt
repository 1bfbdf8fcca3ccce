/*
 * Zero-argument callback that forwards each invocation to the fragment's sleepSessionListener
 * method.
 */
package com.brileren.hbi.ui.journaling.dailyoverview

import com.brileren.hbi.R

internal class SleepSessionListener(
    private val fragment: DailyOverviewFragment,
) : Function0<Unit> {
    override fun invoke() {
        this.fragment.sleepSessionListener()
    }
}
