package com.brileren.hbi.ui.journaling.baseoverview

import com.hbi.core.ViewState
import kotlinx.coroutines.flow.MutableStateFlow

/** Base of the journal overviews; holds the loading state of the overview items they load. */
open class JournalingOverviewBaseViewModel {
    companion object {
        /** The state of the latest overview load. */
        val overviewStateFlow = MutableStateFlow<ViewState<Unit>>(ViewState.Success(Unit))
    }
}
