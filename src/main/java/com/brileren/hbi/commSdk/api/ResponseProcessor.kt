/*
 * Runs a suspend Retrofit call and turns its outcome into an Either: a successful body becomes a
 * Value, while a failed status, an I/O failure or a runtime exception becomes an HbiError. process
 * wraps that same result in a flow of ViewState for screens.
 */
package com.brileren.hbi.commSdk.api

import com.brileren.hbi.commSdk.error.api.ApiError
import com.brileren.hbi.commSdk.error.api.NetworkError
import com.brileren.hbi.networking.core.error.InternalAppError
import com.hbi.core.Either
import com.hbi.core.HbiError
import com.hbi.core.ViewState
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/** Turns a backend call into a result: its body, or the error it ended with. */
@Singleton
class ResponseProcessor @Inject constructor() {

    /**
     * A success with no body yields Unit cast to T, which matches the Response<Unit> endpoints;
     * the type of T is not checked here.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> processResponse(call: suspend () -> Response<T>): Either<HbiError, T> = try {
        val response = call()
        when {
            response.isSuccessful -> Either.Value((response.body() ?: Unit) as T)
            // For status 500 and above only the status message is kept; other failures, such as
            // 404, keep the error body text.
            response.code() >= 500 -> Either.Error(ApiError.ServerError(response.code(), response.message()))
            else -> Either.Error(ApiError.ApiResponseError(response.code(), response.errorBody()?.string()))
        }
    } catch (e: IOException) {
        Either.Error(NetworkError(e))
    } catch (e: RuntimeException) {
        Either.Error(InternalAppError.InternalExceptionError(e))
    }

    /** The call as a flow for a screen: loading, then its result. */
    fun <T> process(call: suspend () -> Response<T>): Flow<ViewState<T>> = flow {
        // Loading is emitted before the call starts, and the flow is cold, so each collection runs
        // the call again.
        emit(ViewState.loading())
        when (val result = processResponse(call)) {
            is Either.Value -> emit(ViewState.success(result.value))
            is Either.Error -> emit(ViewState.error(result.error))
        }
    }
}
