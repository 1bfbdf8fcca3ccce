/*
 * Feeds a view-state flow into a SessionStartTimeStateCollector for the captured date, suspending
 * until the flow completes.
 */
package com.brileren.hbi.ui.journaling.sleep

import com.hbi.core.ViewState

import java.util.Date

import kotlinx.coroutines.flow.Flow

class SessionStartTimeCollection(private val flow: Flow<ViewState<*>>, private val fragment: AddSleepJournalFragment, private val date: Date) {
    suspend fun collect() { flow.collect(SessionStartTimeStateCollector(fragment, date)) }
}
