/*
 * Zero-argument callback that forwards each invocation to the fragment's diaperSessionListener
 * method.
 */
package com.brileren.hbi.ui.journaling.dailyoverview

import com.brileren.hbi.R

internal class DiaperSessionListener(
    private val fragment: DailyOverviewFragment,
) : Function0<Unit> {
    override fun invoke() {
        this.fragment.diaperSessionListener()
    }
}
