package com.brileren.hbi.commSdk.error.api

import com.hbi.core.HbiError

/** The backend could not be reached. */
data class NetworkError(val cause: Throwable) : HbiError
