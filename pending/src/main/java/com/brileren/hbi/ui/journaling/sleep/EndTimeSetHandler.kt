/*
 * Wraps the fragment's onEndTimeSet as a Calendar callback, so each chosen end time reaches the
 * fragment.
 */
package com.brileren.hbi.ui.journaling.sleep

import java.util.Calendar

private class EndTimeSetHandler(
    private val binder: AddSleepJournalFragment
) : (time: Calendar) -> Unit {
    override operator fun invoke(time: Calendar) = binder.onEndTimeSet(time)
}
