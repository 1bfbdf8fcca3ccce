package com.hbi.core

import kotlinx.coroutines.flow.Flow

/** State of a call as the screens see it: loading, a result, or an error. */
sealed class ViewState<out T> {

    /** Implemented by the states that carry a result. */
    interface Data<out T> {
        val data: T
    }

    /**
     * Only Success implements Data, so `is Data` matches just results.
     */
    data class Success<out T>(override val data: T) : ViewState<T>(), Data<T>

    data class Error(val error: HbiError) : ViewState<Nothing>()

    /**
     * A single object, so compare it with == or `is`.
     */
    object Loading : ViewState<Nothing>()

    val isLoading: Boolean get() = this is Loading
    val isError: Boolean get() = this is Error
    val isSuccess: Boolean get() = this is Success

    /**
     * Drops the result but keeps the state: Success(5) becomes Success(Unit). Error and Loading
     * are returned unchanged.
     */
    fun toUnitState(): ViewState<Unit> = when (this) {
        is Success -> Success(Unit)
        is Error -> this
        Loading -> Loading
    }

    fun toUnit(): ViewState<Unit> = toUnitState()

    companion object {
        fun <T> success(data: T): ViewState<T> = Success(data)
        fun <T> error(error: HbiError): ViewState<T> = Error(error)
        fun <T> loading(): ViewState<T> = Loading
        // Emits one Error, then completes.
        fun <T> errorFlow(error: HbiError): Flow<ViewState<T>> = kotlinx.coroutines.flow.flowOf(Error(error))
        // Emits one Success, then completes.
        fun <T> flowOf(value: T): Flow<ViewState<T>> = kotlinx.coroutines.flow.flowOf(Success(value))
    }
}
