/*
 * Wraps the fragment's onStartTimeSet as a Calendar callback, so each chosen start time reaches
 * the fragment.
 */
package com.brileren.hbi.ui.journaling.sleep

import java.util.Calendar

private class StartTimeSetHandler(
    private val binder: AddSleepJournalFragment
) : (time: Calendar) -> Unit {
    override operator fun invoke(time: Calendar) = binder.onStartTimeSet(time)
}
