/*
 * Collects the fragment's Unit-valued timer state flow with a SleepTimerStateEmitter bound to this
 * fragment.
 */
package com.brileren.hbi.ui.journaling.sleep

import com.hbi.core.ViewState
import kotlinx.coroutines.flow.Flow

internal suspend fun AddSleepJournalFragment.collectSleepTimerState(flow: Flow<ViewState<Unit>>) =
    flow.collect(SleepTimerStateEmitter(this))
