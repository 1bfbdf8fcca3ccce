package com.brileren.hbi.ui.main

import com.brileren.hbi.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Base of the view models an activity shares with its fragments. */
open class ActivityViewModel : BaseViewModel() {
    /** Whether the activity shows its overlay over the content. */
    val overlayShown = MutableStateFlow(false)

    /**
     * This only clears the flag; whoever collects overlayShown reacts to it.
     */
    fun onOverlayClosed() {
        overlayShown.value = false
    }
}
