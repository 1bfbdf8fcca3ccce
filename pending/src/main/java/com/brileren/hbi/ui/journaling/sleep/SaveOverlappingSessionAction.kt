/*
 * Defers a save for the confirmed overlap case, passing true as saveSleepSession's third argument.
 */
package com.brileren.hbi.ui.journaling.sleep

internal class SaveOverlappingSessionAction(
    val binder: AddSleepJournalFragment,
    val startTime: String,
    val endTime: String
) : () -> Unit {
    override operator fun invoke() =
        binder.saveSleepSession(startTime, endTime, true)
}
