package com.brileren.hbi.commSdk

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/** Date helpers of the communication layer. */
object TimeUtil {
    /** Parses the text with the format, null when it does not match. */
    fun parseDate(text: String, format: SimpleDateFormat): Date? =
        try { synchronized(format) { format.parse(text) } } catch (e: ParseException) { null }
}
