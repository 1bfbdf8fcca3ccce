package com.brileren.hbi.utils

import com.hbi.core.HbiError
import com.hbi.core.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onEach

/** The flow, running [onSuccess] on each success's result as it passes. */
fun <T> handleSuccess(flow: Flow<ViewState<T>>, onSuccess: suspend (T) -> Unit): Flow<ViewState<T>> =
    flow.onEach { if (it is ViewState.Success) onSuccess(it.data) }

/** The flow, running [onError] on each error as it passes. */
fun <T> handleError(flow: Flow<ViewState<T>>, onError: suspend (HbiError) -> Unit): Flow<ViewState<T>> =
    flow.onEach { if (it is ViewState.Error) onError(it.error) }

/** Collects [flow] into [into]. */
suspend fun <T> collectInto(flow: Flow<T>, into: MutableSharedFlow<T>) = flow.collect { into.emit(it) }
