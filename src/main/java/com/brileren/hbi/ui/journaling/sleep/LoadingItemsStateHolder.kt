package com.brileren.hbi.ui.journaling.sleep

import com.brileren.hbi.ui.journaling.baseoverview.JournalingOverviewBaseViewModel
import com.hbi.core.ViewState
import kotlinx.coroutines.flow.StateFlow

/** The loading state of the journal's overview items, for the screens that show them. */
object LoadingItemsStateHolder {
    val loadingItemsStateFlow: StateFlow<ViewState<Unit>> get() = JournalingOverviewBaseViewModel.overviewStateFlow

    fun resetLoadingState() {
        JournalingOverviewBaseViewModel.overviewStateFlow.value = ViewState.Success(Unit)
    }
}
