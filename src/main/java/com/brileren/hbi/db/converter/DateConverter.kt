/*
 * Room converts Date to Long and back with these; null stays null both ways, and Date(n).time
 * returns n.
 */
package com.brileren.hbi.db.converter

import androidx.room.TypeConverter
import java.util.Date

/** Stores dates as epoch milliseconds. */
class DateConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time
}
