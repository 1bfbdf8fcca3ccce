package com.brileren.hbi.utils

import java.util.Date

/** Helpers on the baby's age. */
object BabyAgeUtils {
    /** Whether [date] lies before now; no date is not in the past. */
    fun isDateInPast(date: Date?): Boolean = date != null && date.before(Date())
}
