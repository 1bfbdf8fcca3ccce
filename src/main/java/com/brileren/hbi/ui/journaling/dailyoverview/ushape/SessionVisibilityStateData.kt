package com.brileren.hbi.ui.journaling.dailyoverview.ushape

import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.IconsVisibilityState
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

/** Which kinds of sessions the overviews show (the filters), shared by the U shape and the day card. */
class SessionVisibilityStateData @Inject constructor() {
    /** Sleep sessions. */
    val thirdShapesVisibility = MutableStateFlow(true)
    /**
     * Every filter starts shown (true).
     */
    val feedingVisibility = MutableStateFlow(true)
    val diaperVisibility = MutableStateFlow(true)
    val iconsVisibility = MutableStateFlow(IconsVisibilityState())

    /** The day card's sections: sleep enabled, feeding expanded, diaper changes ended. */
    val enabled = MutableStateFlow(true)
    /**
     * Feeding starts collapsed and diaper changes start not ended. Each instance holds its own
     * flows.
     */
    val isExpandStateFlow = MutableStateFlow(false)
    val ended = MutableStateFlow(false)
}
