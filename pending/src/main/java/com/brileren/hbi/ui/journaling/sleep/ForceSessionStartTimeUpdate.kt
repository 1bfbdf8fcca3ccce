/*
 * Wraps a forced session start time update as a callback that replays the captured date with the
 * flag true.
 */
package com.brileren.hbi.ui.journaling.sleep

import java.util.Date

internal class ForceSessionStartTimeUpdate(private val fragment: AddSleepJournalFragment, private val date: Date) : () -> Unit {
    override fun invoke() { fragment.updateSessionStartTimeFor(date, true) }
}
