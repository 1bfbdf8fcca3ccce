package com.brileren.hbi.utils

import com.hbi.core.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** Waits for the reaction call: on success [state] takes [newState]; on error it keeps [current] and [onErrorCallback] is told. */
suspend fun <T> Flow<ViewState<Unit>>.applyReaction(
    state: MutableStateFlow<T>, newState: T, current: T, onErrorCallback: ErrorCallback
) = collect {
    when (it) {
        is ViewState.Success -> state.value = newState
        is ViewState.Error -> {
            state.value = current
            onErrorCallback.onError(it.error)
        }
        ViewState.Loading -> Unit
    }
}
