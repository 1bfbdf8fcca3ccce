/*
 * Collects the manual-save flow on this fragment through a SaveManualSleepSessionEmitter bound to
 * it.
 */
package com.brileren.hbi.ui.journaling.sleep

import com.brileren.hbi.commSdk.journaling.sleep.model.StartCreateSessionResponse
import com.hbi.core.ViewState
import kotlinx.coroutines.flow.Flow

internal suspend fun AddSleepJournalFragment.collectSaveManualSleepSession(
    flow: Flow<ViewState<StartCreateSessionResponse>>
) = flow.collect(SaveManualSleepSessionEmitter(this))
