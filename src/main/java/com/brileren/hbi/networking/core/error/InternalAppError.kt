package com.brileren.hbi.networking.core.error

import com.hbi.core.HbiError

/** An error of the app itself rather than of the backend. */
sealed class InternalAppError : HbiError {
    /**
     * Carries a text message; InternalExceptionError keeps the thrown cause instead.
     */
    data class InternalError(val message: String) : InternalAppError()
    data class InternalExceptionError(val exception: Throwable) : InternalAppError()
}
