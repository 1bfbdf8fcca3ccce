package com.brileren.hbi.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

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

    fun addDays(date: Date, days: Int): Date = Calendar.getInstance().apply { time = date; add(Calendar.DAY_OF_YEAR, days) }.time

    /** The first day (midnight) of [date]'s week, as the locale counts weeks. */
    fun getWeekStartDate(date: Date): Date = Calendar.getInstance().apply {
        time = startOfDay(date)
        set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
        if (time.after(date)) add(Calendar.DAY_OF_YEAR, -7)
    }.time

    fun format(date: Date, pattern: String): String? = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
