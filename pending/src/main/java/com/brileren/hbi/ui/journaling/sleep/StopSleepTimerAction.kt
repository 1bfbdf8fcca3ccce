/*
 * A no-argument action that stops the timer held by the fragment's view model.
 */
package com.brileren.hbi.ui.journaling.sleep

private class StopSleepTimerAction(
    val binder: AddSleepJournalFragment
) : () -> Unit {
    override operator fun invoke() = binder.getViewModelFor().stopTimer()
}
