package com.brileren.hbi.ui.journaling.baseoverview

import androidx.lifecycle.ViewModel
import com.hbi.core.TagInterface
import com.hbi.core.ViewState
import kotlinx.coroutines.flow.MutableSharedFlow

/** Base of the journaling overviews' view models (daily, weekly): the load state they report. */
abstract class JournalingOverviewBaseViewModel : ViewModel(), TagInterface {

    /** The overviews' load state; one flow, shared by all overviews ([overviewStateFlow]). */
    val viewState: MutableSharedFlow<ViewState<Unit>> get() = overviewStateFlow

    companion object {
        /**
         * Lives in the companion, so it outlives every view model; replay = 1 hands each new
         * collector the last state.
         */
        val overviewStateFlow = MutableSharedFlow<ViewState<Unit>>(replay = 1, extraBufferCapacity = 16)
    }
}
