/*
 * Wraps a single success flag with no default, so every construction must supply it.
 */
package com.brileren.hbi.ui.journaling.sleep.model.message

import androidx.annotation.Keep

@Keep
data class ManualSessionBooleanResponse(
    val success:Boolean
)
