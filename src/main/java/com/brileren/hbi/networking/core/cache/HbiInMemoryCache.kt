package com.brileren.hbi.networking.core.cache

import com.hbi.core.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Keeps one value in memory for [durationSeconds]. */
class HbiInMemoryCache<T>(private val durationSeconds: Long) {
    private var value: T? = null
    private var storedAt = 0L

    /**
     * An expired value stays stored but reads as null; e.g. with 60 seconds it expires 60,000 ms
     * after put.
     */
    fun get(): T? = value?.takeIf { System.currentTimeMillis() - storedAt < durationSeconds * 1000 }

    /**
     * Each put restarts the expiry window.
     */
    fun put(value: T) {
        this.value = value
        storedAt = System.currentTimeMillis()
    }

    /** The cached value as a success, or else what [orElse] gives. */
    @Suppress("UNCHECKED_CAST")
    fun <R> cachedOrElse(orElse: () -> Flow<ViewState<R>>): Flow<ViewState<R>> =
        get()?.let { flowOf(ViewState.success(it as R)) } ?: orElse()
}
