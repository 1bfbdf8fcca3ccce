package com.brileren.hbi.utils

/** Time value helpers. */
object TimeUtils {
    /** The value with at least two digits ("07"). */
    fun formatTwoDigitsValue(value: Int): String = String.format(java.util.Locale.US, "%02d", value)
}
