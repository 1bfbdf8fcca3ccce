package com.brileren.hbi.commSdk.retrocloud.client.nfc.model

import androidx.room.TypeConverter
import java.time.DayOfWeek
import java.util.Date

/** Room converters of the RetroCloud tables: dates as epoch milliseconds, routine days as comma-separated names. */
class DayOfWeekConverter {
    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time

    @TypeConverter
    fun timestampToDate(timestamp: Long?): Date? = timestamp?.let { Date(it) }

    /**
     * For example, [MONDAY, FRIDAY] becomes "MONDAY,FRIDAY", and an empty list becomes "".
     */
    @TypeConverter
    fun daysToString(days: List<DayOfWeek>): String = days.joinToString(",") { it.name }

    /**
     * An empty string gives an empty list. An unknown name makes valueOf throw
     * IllegalArgumentException.
     */
    @TypeConverter
    fun stringToDays(days: String): List<DayOfWeek> = days.split(",").filter { it.isNotEmpty() }.map { DayOfWeek.valueOf(it) }
}
