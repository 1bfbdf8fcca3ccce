package com.brileren.hbi.commSdk.error.api

import com.hbi.core.HbiError

/** An error answer of the backend. */
sealed class ApiError : HbiError {
    /** The backend failed (5xx). */
    data class ServerError(val code: Int, val message: String?) : ApiError()

    /** The backend refused the request (4xx), with its error code when it gave one. */
    data class ApiResponseError(val code: Int, val message: String?) : ApiError()
}
