package com.brileren.hbi.ui.journaling.sleep

import com.brileren.hbi.ui.journaling.baseoverview.JournalingOverviewBaseViewModel
import com.hbi.core.ViewState
import kotlinx.coroutines.flow.Flow

/** The loading state of the journal's overview items, for the screens that show them. */
object LoadingItemsStateHolder {
    val loadingItemsStateFlow: Flow<ViewState<Unit>> get() = JournalingOverviewBaseViewModel.overviewStateFlow

    fun resetLoadingState() {
        // tryEmit does not suspend, so this can be called outside a coroutine; its result is
        // ignored.
        JournalingOverviewBaseViewModel.overviewStateFlow.tryEmit(ViewState.Success(Unit))
    }
}
