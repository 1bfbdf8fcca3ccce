package com.brileren.hbi.utils

import java.util.concurrent.TimeUnit

/** Time-span helpers. */
object TimeUtils {
    /**
     * 2 hours gives 7200. Beyond 596 523 hours the Int result wraps.
     */
    fun hoursToSeconds(hours: Int): Int = TimeUnit.HOURS.toSeconds(hours.toLong()).toInt()

    /** Milliseconds as whole seconds. */
    fun toSeconds(millis: Long): Int = TimeUnit.MILLISECONDS.toSeconds(millis).toInt()

    /** The value with at least two digits ("07"). */
    fun formatTwoDigitsValue(value: Int): String = String.format(java.util.Locale.US, "%02d", value)
}
