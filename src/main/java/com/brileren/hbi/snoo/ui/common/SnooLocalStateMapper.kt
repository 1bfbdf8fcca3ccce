package com.brileren.hbi.snoo.ui.common

import com.brileren.hbi.commSdk.snoo.model.State
import com.brileren.hbi.snoo.ui.model.SnooLocalState

/** The state as the app shows it; with the motion limiter on, levels 3 and 4 are the limited ones. */
fun State.toSnooLocalState(motionLimiter: Boolean?): SnooLocalState = when (this) {
    // The when must be exhaustive, so a new State needs its mapping here. NONE shows as still
    // connecting.
    State.NONE -> SnooLocalState.CONNECTING_TO_SNOO
    State.ONLINE -> SnooLocalState.ONLINE
    State.BASELINE -> SnooLocalState.BASELINE
    State.WEANING_BASELINE -> SnooLocalState.WEANING
    State.LEVEL1 -> SnooLocalState.LEVEL1
    State.LEVEL2 -> SnooLocalState.LEVEL2
    // A null limiter counts as off, so the limited level is shown only when the limiter is known
    // to be on.
    State.LEVEL3 -> if (motionLimiter == true) SnooLocalState.LEVEL3_ML else SnooLocalState.LEVEL3
    State.LEVEL4 -> if (motionLimiter == true) SnooLocalState.LEVEL4_ML else SnooLocalState.LEVEL4
    State.SUSPENDED -> SnooLocalState.SUSPENDED
    State.TIMEOUT -> SnooLocalState.TIMEOUT
    State.UNRECOVERABLE -> SnooLocalState.UNRECOVERABLE
}
