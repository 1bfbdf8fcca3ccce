/*
 * Carries a required start time, an optional end time and a force flag that defaults to false.
 */
package com.brileren.hbi.ui.journaling.sleep.model.message

import androidx.annotation.Keep

@Keep
data class StartEndTimeSessionBody(
    val startTime: String,
    val endTime: String? = null,
    val force : Boolean = false
)
