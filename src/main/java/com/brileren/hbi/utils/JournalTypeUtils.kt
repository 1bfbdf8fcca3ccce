package com.brileren.hbi.utils

import android.content.Context
import com.brileren.hbi.R
import java.util.Date

/** Texts of the journal-type rows and shortcuts. */
object JournalTypeUtils {

    /** The time of day of [timestamp] (milliseconds), as the device shows times. */
    fun formatTime(context: Context, timestamp: Long): String =
        android.text.format.DateFormat.getTimeFormat(context).format(Date(timestamp))

    /** The day and time of [timestamp] (milliseconds). */
    fun formatTimestamp(context: Context, timestamp: Long): String = DateUtils.formatDateTime(
        context, java.util.Calendar.getInstance().apply { timeInMillis = timestamp }
    )

    /** How long ago [date] was ("5 minutes ago"); empty when there is no date. */
    fun convert(context: Context, date: Date?): String = date?.let {
        android.text.format.DateUtils.getRelativeTimeSpanString(
            it.time, System.currentTimeMillis(), android.text.format.DateUtils.MINUTE_IN_MILLIS
        ).toString()
    } ?: ""

    /** Weight (kg) and height (cm), the ones known. */
    fun formatMeasurements(context: Context, weight: Double?, height: Double?): String = listOfNotNull(
        weight?.let { context.getString(R.string.journal_weight_value, it) },
        height?.let { context.getString(R.string.journal_height_value, it) }
    ).joinToString(" · ")

    /** The amounts pumped on the left and right (ml). */
    fun formatPumping(context: Context, leftAmount: Double, rightAmount: Double): String =
        context.getString(R.string.journal_pumping_sides_value, leftAmount, rightAmount)

    /** The amount pumped (ml) and how long it took. */
    fun formatPumping(context: Context, amount: Double, duration: String): String =
        context.getString(R.string.journal_pumping_value, amount) + " · " + duration
}
