/*
 * Pairs an optional start time with an optional end time; either may be null.
 */
package com.brileren.hbi.ui.journaling.sleep.model.message

import androidx.annotation.Keep

@Keep
data class Hints(
    val startTime:String?,
    val endTime:String?
)
