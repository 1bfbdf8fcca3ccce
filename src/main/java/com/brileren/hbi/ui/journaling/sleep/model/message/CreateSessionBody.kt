/*
 * Holds a required start and end time, an optional note and a force flag that defaults to false.
 */
package com.brileren.hbi.ui.journaling.sleep.model.message

import androidx.annotation.Keep

@Keep
data class CreateSessionBody(
    val startTime: String,
    val endTime: String,
    val note: String? = null,
    val force : Boolean = false
)
