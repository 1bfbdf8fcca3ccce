/*
 * Every field has a default, so a no-argument instance has empty strings and false flags.
 */
package com.brileren.hbi.ui.journaling.sleep.model.message

import androidx.annotation.Keep

@Keep
data class StartCreateSessionResponse(
    val sessionId:String = "",
    val success:Boolean = false,
    val overlaps:Boolean = false,
    val message: String = ""
)
