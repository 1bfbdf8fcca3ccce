/*
 * Collects the overlap-check flow on the fragment, giving each state to an OverlapCheckEmitter
 * that keeps the requested start and end times.
 */
package com.brileren.hbi.ui.journaling.sleep

import com.brileren.hbi.commSdk.journaling.sleep.model.JournalOverlaps
import com.hbi.core.ViewState
import kotlinx.coroutines.flow.Flow

internal suspend fun AddSleepJournalFragment.collectOverlapCheck(
    flow: Flow<ViewState<JournalOverlaps>>,
    startTime: String,
    endTime: String
) = flow.collect(OverlapCheckEmitter(this, startTime, endTime))
