package com.brileren.hbi.utils

import com.hbi.core.ViewState
import kotlinx.coroutines.flow.Flow

/** Combines the results of two calls: loading until both succeed, the first error if either fails. */
fun <A, B, R> combine(
    first: Flow<ViewState<A>>,
    second: Flow<ViewState<B>>,
    transform: suspend (A, B) -> ViewState<R>
): Flow<ViewState<R>> = kotlinx.coroutines.flow.combine(first, second) { a, b ->
    when {
        // Errors are checked before success, so a failure wins even while the other call is
        // loading. If both fail, [first]'s error is returned.
        a is ViewState.Error -> a
        b is ViewState.Error -> b
        // transform runs only when both are Success, and again on each new emission of either
        // flow.
        a is ViewState.Success && b is ViewState.Success -> transform(a.data, b.data)
        else -> ViewState.Loading
    }
}

/** Combines the results of three calls: loading until all succeed, the first error if any fails. */
fun <A, B, C, R> combine(
    first: Flow<ViewState<A>>,
    second: Flow<ViewState<B>>,
    third: Flow<ViewState<C>>,
    transform: suspend (A, B, C) -> ViewState<R>
): Flow<ViewState<R>> = kotlinx.coroutines.flow.combine(first, second, third) { a, b, c ->
    when {
        // The same precedence: the first flow's error, then the second's, then the third's.
        a is ViewState.Error -> a
        b is ViewState.Error -> b
        c is ViewState.Error -> c
        a is ViewState.Success && b is ViewState.Success && c is ViewState.Success -> transform(a.data, b.data, c.data)
        else -> ViewState.Loading
    }
}
