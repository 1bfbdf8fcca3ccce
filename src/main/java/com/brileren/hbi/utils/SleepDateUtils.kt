package com.brileren.hbi.utils

import java.util.Calendar
import java.util.Date

/** Date helpers for the sleep and article days. */
object SleepDateUtils {
    /** Midnight at the start of [date]'s day, in the device's time zone. */
    fun startOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    fun toCalendar(date: Date): Calendar = Calendar.getInstance().apply { time = date }

    /** Whole minutes from [start] to [end]. */
    fun durationBetween(start: Calendar, end: Calendar): Long = (end.timeInMillis - start.timeInMillis) / 60_000

    /** The range as "Jan 1 - Jan 7". */
    fun formatDateRange(start: Date, end: Date): String {
        val format = java.text.SimpleDateFormat("MMM d", java.util.Locale.getDefault())
        return "${format.format(start)} - ${format.format(end)}"
    }
}
