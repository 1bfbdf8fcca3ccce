package com.brileren.hbi.utils

import android.content.Context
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

    fun addDays(date: Date, days: Int): Date = DateUtils.addDays(date, days)

    /** The first day (midnight) of [date]'s week, as the locale counts weeks. */
    fun getWeekStartDate(date: Date): Date = Calendar.getInstance().apply {
        time = startOfDay(date)
        set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
        // If setting the weekday lands after [date], this steps back one week, so the start is
        // never later than [date].
        if (time.after(date)) add(Calendar.DAY_OF_YEAR, -7)
    }.time

    /**
     * Pattern letters follow SimpleDateFormat; an invalid pattern throws IllegalArgumentException.
     */
    fun format(date: Date, pattern: String): String? = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    fun isSameDay(first: Date, second: Date): Boolean = DateUtils.isSameDay(first, second)

    /**
     * Same result as isSameDay; both go through DateUtils.
     */
    fun isSameCalendarDay(first: Date, second: Date): Boolean = isSameDay(first, second)

    fun isToday(date: Date): Boolean = DateUtils.isToday(date)

    /**
     * Multiplying by 1000L makes the sum a Long, so large counts don't overflow Int: 3600 s adds 3
     * 600 000 ms.
     */
    fun addSeconds(date: Date, seconds: Int): Date = Date(date.time + seconds * 1000L)

    /**
     * 90 minutes adds 5 400 000 ms; the arithmetic is in Long, as above.
     */
    fun addMinutes(date: Date, minutes: Int): Date = Date(date.time + minutes * 60_000L)

    /** Whole minutes from [start] to [end]. */
    fun minutesBetween(start: Date, end: Date): Int = ((end.time - start.time) / 60_000).toInt()

    /** Calendar days from [start]'s day to [end]'s day. */
    fun daysBetween(start: Date, end: Date): Int =
        Math.round((startOfDay(end).time - startOfDay(start).time) / 86_400_000.0).toInt()

    /** [date]'s day at [hour] o'clock. */
    fun atHour(date: Date, hour: Int): Date = Calendar.getInstance().apply { time = startOfDay(date); set(Calendar.HOUR_OF_DAY, hour) }.time

    /** The sleep day of [date] runs from its midnight to the next. */
    fun getSleepDayStart(date: Date): Date = startOfDay(date)

    /**
     * The next day's midnight, which is also where the following sleep day starts.
     */
    fun getSleepDayEnd(date: Date): Date = addDays(startOfDay(date), 1)

    fun parseDate(text: String?, pattern: String): Date? = DateUtils.stringToDate(text, pattern)

    fun formatTime(context: Context, date: Date): String = DateUtils.formatTime(context, date)

    fun formatDuration(start: Date, end: Date): String = DateUtils.formatDuration(start, end)

    /** The range as "Jan 1 - Jan 7". */
    fun formatDateRange(start: Date, end: Date): String {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe. "MMM d" gives
        // e.g. "Jan 7" in the default locale.
        val format = java.text.SimpleDateFormat("MMM d", java.util.Locale.getDefault())
        return "${format.format(start)} - ${format.format(end)}"
    }
}
