/*
 * Feeds a view-state flow into a ManualSessionStateCollector built from the captured fragment,
 * times and comment; collect suspends until the flow completes.
 */
package com.brileren.hbi.ui.journaling.sleep

import com.hbi.core.ViewState

import kotlinx.coroutines.flow.Flow

class ManualSessionCollection(private val flow: Flow<ViewState<*>>, private val fragment: AddSleepJournalFragment, private val startTime: String, private val endTime: String, private val comment: String) {
    suspend fun collect() { flow.collect(ManualSessionStateCollector(fragment, startTime, endTime, comment)) }
}
