/*
 * Describes one session record; only _id, category, level and recording lack defaults, and every
 * other String field defaults to an empty string.
 */
package com.brileren.hbi.ui.journaling.sleep.model.message

import androidx.annotation.Keep

@Keep
data class ManualSession(
    val _id: String,
    val category:Int,
    val sessionId:String = "",
    val time: String = "",
    val localTime: String = "",
    val device: String = "",
    val timezone: String = "",
    val baby:String = "",
    val level: String,
    val recording:Boolean,
    val note:String = ""
)
