/*
 * Reports success; overlaps defaults to false and hints to null when they are not given.
 */
package com.brileren.hbi.ui.journaling.sleep.model.message

import androidx.annotation.Keep

@Keep
data class UpdateStartTimeResponse(
    val success:Boolean,
    val overlaps:Boolean = false,
    val hints:Hints? = null
)
