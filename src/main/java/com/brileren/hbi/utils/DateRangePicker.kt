package com.brileren.hbi.utils

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar

/** Picks a week: a date picker at [start]'s day; the week holding the picked day is handed on. */
object DateRangePicker {
    fun show(context: Context, onRangeSelected: (Calendar, Calendar) -> Unit, start: Calendar, end: Calendar) {
        // Reading timeInMillis makes the calendar compute the picked day before DAY_OF_WEEK is
        // set, so the date moves back within that day's week. With Sunday as the first day,
        // picking a Wednesday gives the Sunday before at 00:00.
        DatePickerDialog(context, { _, year, month, day ->
            val weekStart = Calendar.getInstance().apply {
                set(year, month, day, 0, 0, 0); set(Calendar.MILLISECOND, 0); timeInMillis = timeInMillis
                set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
            }
            // The last millisecond before the next week's start: 7 days on, less 1 ms.
            val weekEnd = (weekStart.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 7); add(Calendar.MILLISECOND, -1) }
            onRangeSelected(weekStart, weekEnd)
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH)).apply {
            // The limit is never earlier than now, so today can always be picked.
            datePicker.maxDate = end.timeInMillis.coerceAtLeast(System.currentTimeMillis())
        }.show()
    }
}
