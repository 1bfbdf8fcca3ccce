package com.brileren.hbi.commSdk.api

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date-time form the backend takes in requests, in the device's time zone. */
object ApiDate {
    /**
     * SimpleDateFormat is not thread-safe, so the shared instance is only used under its lock.
     */
    private val FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    fun format(date: Date): String = synchronized(FORMAT) { FORMAT.format(date) }
}
