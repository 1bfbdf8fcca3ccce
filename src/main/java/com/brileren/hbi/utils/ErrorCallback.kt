package com.brileren.hbi.utils

import com.hbi.core.HbiError

/** Told when a user action failed, so the view can restore what it showed. */
interface ErrorCallback {
    fun onError(error: HbiError)
}
