/*
 * Wraps a forced manual session update as a callback that replays the captured times and comment
 * with the flag true.
 */
package com.brileren.hbi.ui.journaling.sleep

internal class ForceManualSessionUpdate(
    private val fragment: AddSleepJournalFragment,
    private val startTime: String,
    private val endTime: String,
    private val comment: String
) : () -> Unit {
    override fun invoke() { fragment.updateManualSessionFor(startTime, endTime, comment, true) }
}
