package com.brileren.hbi.utils

import com.hbi.core.HbiError
import com.hbi.core.ViewState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/** Maps the result of each success; loading and errors pass through. */
fun <A, B> Flow<ViewState<A>>.mapData(transform: suspend (A) -> ViewState<B>): Flow<ViewState<B>> = map {
    when (it) {
        is ViewState.Success -> transform(it.data)
        is ViewState.Error -> it
        ViewState.Loading -> ViewState.Loading
    }
}

/** Goes on with the flow [transform] gives for each success; loading and errors pass through. */
@OptIn(ExperimentalCoroutinesApi::class)
fun <A, B> Flow<ViewState<A>>.flatMapSuccess(transform: suspend (A) -> Flow<ViewState<B>>): Flow<ViewState<B>> =
    flatMapLatest {
        when (it) {
            is ViewState.Success -> transform(it.data)
            is ViewState.Error -> flowOf(it)
            ViewState.Loading -> flowOf(ViewState.Loading)
        }
    }

/** Replaces each error with the flow [handler] gives for it. */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Flow<ViewState<T>>.onErrorFlow(handler: suspend (HbiError) -> Flow<ViewState<T>>): Flow<ViewState<T>> =
    flatMapLatest { if (it is ViewState.Error) handler(it.error) else flowOf(it) }

/** Runs [action] on the result of each success. */
fun <T> Flow<ViewState<T>>.doOnSuccess(action: suspend (T) -> Unit): Flow<ViewState<T>> =
    onEach { if (it is ViewState.Success) action(it.data) }

/** Runs [action] on each value as it passes. */
fun <T> Flow<T>.onEachValue(action: suspend (T) -> Unit): Flow<T> = onEach(action)

/** The call's results with each success turned by [transform]; loading and errors pass through. */
fun <A, B> mapToViewState(flow: Flow<ViewState<A>>, transform: suspend (A) -> ViewState<B>): Flow<ViewState<B>> = flow.mapData(transform)

/** Runs [action] with each successful result. */
fun <T> Flow<ViewState<T>>.onViewStateSuccess(action: suspend (T) -> Unit): Flow<ViewState<T>> = onEach { if (it is ViewState.Success) action(it.data) }

/** Runs [action] once a result (success or error) arrives. */
fun <T> Flow<ViewState<T>>.onViewStateResult(action: suspend () -> Unit): Flow<ViewState<T>> = onEach { if (!it.isLoading) action() }

/** Emits every state into [target]. */
suspend fun <T> Flow<T>.emitInto(target: kotlinx.coroutines.flow.MutableSharedFlow<T>) = collect { target.emit(it) }

/** Emits every state into [target] (as [emitInto]). */
suspend fun <T> Flow<T>.collectInto(target: kotlinx.coroutines.flow.MutableSharedFlow<T>) = emitInto(target)

/** Runs [action] with each error. */
fun <T> Flow<ViewState<T>>.onViewStateError(action: suspend (com.hbi.core.HbiError) -> Unit): Flow<ViewState<T>> = onEach { if (it is ViewState.Error) action(it.error) }
