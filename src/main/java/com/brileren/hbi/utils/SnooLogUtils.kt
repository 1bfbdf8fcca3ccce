package com.brileren.hbi.utils

import android.content.Context
import android.content.res.Resources
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.annotation.DimenRes
import androidx.core.view.isVisible
import com.brileren.hbi.commSdk.api.data.baby.BabyResponseData
import com.brileren.hbi.networking.model.journal.enums.SnooLevelState
import com.skydoves.balloon.Balloon
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/** Short vibrations, e.g. when the SNOO log's ruler reaches another session. */
class VibrationManager(private val context: Context) {
    fun vibrate(milliseconds: Long) {
        // Nothing happens if there is no Vibrator service. createOneShot throws unless
        // milliseconds is above 0.
        context.getSystemService(Vibrator::class.java)?.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}

object DisplayUtils {
    /**
     * Inverse of ScreenUtils.convertDpToPixel: 32 px at density 2.0 gives 16 dp.
     */
    fun pxToDp(context: Context, px: Float): Float = px / context.resources.displayMetrics.density
}

object TimeConverter {
    fun toSeconds(milliseconds: Long): Long = TimeUnit.MILLISECONDS.toSeconds(milliseconds)

    /**
     * Truncates to whole minutes, so 119 999 ms gives 1. The Int cast wraps past Int.MAX_VALUE
     * minutes.
     */
    fun toMinutes(milliseconds: Long): Int = TimeUnit.MILLISECONDS.toMinutes(milliseconds).toInt()
}

/**
 * getStartDate parses only the first 10 characters of birthDate as yyyy-MM-dd, so any time part is
 * ignored. With no baby, no birth date or an unparsable one, it goes back three years from now and
 * keeps the current time of day.
 */
object Sdk {
    /** The first day the baby's logs can show: the birth day, else three years back. */
    fun getStartDate(baby: BabyResponseData?): Date = baby?.birthDate?.let { runCatching { DateUtils.startOfDay(java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(it.take(10))!!) }.getOrNull() }
        ?: Calendar.getInstance().apply { add(Calendar.YEAR, -3) }.time
}

/** The date picker the logs' calendar opens, on [selectedDate], limited to [minDate]..[maxDate]. */
fun createDatePickerDialog(context: Context, onDateSelected: (Calendar) -> Unit, selectedDate: Calendar, maxDate: Date, minDate: Date) =
    HbiDatePicker(onDateSelected, calendar = selectedDate, maxDate = maxDate, minDate = minDate)

/**
 * The dimension in pixels, unrounded.
 */
fun Resources.dimensionFloat(@DimenRes id: Int): Float = getDimension(id)

/**
 * Rounded to whole pixels; a non-zero size gives at least 1.
 */
fun Resources.dimensionInt(@DimenRes id: Int): Int = getDimensionPixelSize(id)

fun Array<View>.setViewsVisible(visible: Boolean) = forEach { it.isVisible = visible }

fun View.fadeIn(from: Float = 0f, to: Float = 1f, duration: Long) {
    // Alpha is set first so the fade always starts at [from]. The animator starts on its own on
    // the next frame.
    alpha = from
    animate().alpha(to).setDuration(duration)
}

fun View.fadeOut(from: Float = 1f, to: Float = 0f, duration: Long) {
    // Alpha is set first so the fade always starts at [from].
    alpha = from
    animate().alpha(to).setDuration(duration)
}

/** A SNOO level as the logs title it: "Level 3", "Baseline"; with the motion limiter, levels 3 and 4 say so. */
fun String.toLevelTitle(motionLimiter: Boolean): String {
    // "LEVEL3" becomes "level3", then "Level3", then "Level 3". The regex only matches after the
    // first letter is uppercased. "WEANING_BASELINE" gives "Baseline".
    val title = removePrefix("WEANING_").lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }.replace(Regex("Level(\\d)"), "Level $1")
    // The raw level string is compared here, not the title.
    return if (motionLimiter && (this == SnooLevelState.LEVEL3.value || this == SnooLevelState.LEVEL4.value)) "$title (motion limiter)" else title
}

/** Shows [balloon] above this view. */
fun View.showBalloon(balloon: Balloon) = balloon.showAlignTop(this)

/** Properties of a usage event. */
class EventProperties {
    // mutableMapOf keeps insertion order, so logged properties appear in put order.
    val values = mutableMapOf<String, Any>()

    // A second put with the same key replaces the earlier value.
    fun put(key: String, value: Any) {
        values[key] = value
    }
}

/** The label of a manual session (its sleep space) as the logs show it. */
object SessionLabelFormatter {
    /**
     * "CRIB_SIDE" gives "Crib side"; a null label gives an empty string.
     */
    fun format(context: Context, label: String?): String = label.orEmpty().lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
}
