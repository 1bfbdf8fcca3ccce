/*
 * Builds MainActivity under Robolectric and shows the app's dialog fragments on its
 * supportFragmentManager. The first test opens HbiDateAndTimePickerDialog between three days ago
 * and now, reads the labels on its date wheel, sets all three wheels and clicks save. The second
 * test shows six dialogs and recreates the activity. After recreation, each dialog's restored
 * fragment must be gone, as WheelTimePickerDialog does by dismissing in onCreate when given saved
 * state. The main looper is idled after each show and after recreation, because fragment
 * transactions run asynchronously.
 */
package com.brileren.hbi.utils

import android.os.Looper
import com.brileren.hbi.R
import com.brileren.hbi.ui.main.MainActivity
import com.cncoderx.wheelview.WheelView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The date-and-time picker between a minimum and a maximum date; the pickers and sheets recreated with their screen. */
@RunWith(RobolectricTestRunner::class)
class HbiDateAndTimePickerDialogTest {
    @Test
    fun opensOnTheGivenDateOffersTheDaysBetweenAndSavesThePickedOne() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var picked: Calendar? = null
        val now = Date()
        // The dialog opens two days ago, with three days ago as minimum and now as maximum. The
        // date wheel is not cyclic, while the hour and minute wheels are.
        HbiDateAndTimePickerDialog(
            calendar = Calendar.getInstance().apply { time = DateUtils.addDays(now, -2) }, is24HourFormat = true, maxDate = now, minDate = DateUtils.addDays(now, -3),
            title = "Start", isCyclicWheelDate = false, isCyclicWheelHour = true, isCyclicWheelMinutes = true,
            canceledOnTouchOutside = true, positiveButtonClick = { picked = it }, positiveButtonText = "Save", negativeButtonText = "Cancel",
        ).show(activity.supportFragmentManager, "picker")
        // Runs the pending show transaction, so the dialog's view exists below.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("picker") as HbiDateAndTimePickerDialog
        val wheel = dialog.requireView().findViewById<WheelView>(R.id.date_wheel)
        // The label format expected for any day other than today.
        val day = SimpleDateFormat("EEE, MMM d", Locale.getDefault())
        // The wheel opens on the given date.
        assertEquals(day.format(DateUtils.addDays(now, -2)), wheel.currentItem.toString())
        // distinct() collapses repeated labels, so the check holds only if indices 0 to 3 show
        // exactly these three labels in this order.
        val offered = (0 until 4).map { wheel.setCurrentIndex(it); wheel.currentItem.toString() }.distinct()
        assertEquals(listOf(activity.getString(R.string.today), day.format(DateUtils.addDays(now, -1)), day.format(DateUtils.addDays(now, -2))), offered)

        // Index 2 is two days ago, from the order checked above.
        wheel.setCurrentIndex(2)
        dialog.requireView().findViewById<WheelView>(R.id.hour_wheel).setCurrentIndex(7)
        dialog.requireView().findViewById<WheelView>(R.id.minutes_wheel).setCurrentIndex(45)
        dialog.requireView().findViewById<android.view.View>(R.id.positive_button).performClick()
        val expected = Calendar.getInstance().apply { time = DateUtils.addDays(now, -2) }
        // Only year, day of year, hour and minute are compared, since seconds and milliseconds are
        // not set through the wheels.
        assertEquals(listOf(expected[Calendar.YEAR], expected[Calendar.DAY_OF_YEAR], 7, 45),
            listOf(picked!![Calendar.YEAR], picked!![Calendar.DAY_OF_YEAR], picked!![Calendar.HOUR_OF_DAY], picked!![Calendar.MINUTE]))
    }

    @Test
    fun dialogsShownWhenTheScreenIsRecreatedClose() {
        // The controller is kept so the same activity can be recreated below.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val dialogs = mapOf(
            "date" to HbiDateAndTimePickerDialog(Calendar.getInstance(), true, null, null, "Start", false, true, true, true, {}, null, "Save", "Cancel"),
            "day" to HbiDatePicker({}),
            "duration" to HbiDurationPickerDialog("1", "5", "Duration", true, "Save", "Cancel", positiveButtonClick = {}),
            "wheel" to com.brileren.hbi.ui.widgets.WheelTimePickerDialog(1, 5, { _, _ -> }, {}),
            "likeDislike" to com.brileren.hbi.ui.inappreview.fragment.InAppReviewLikeDislikeBottomSheetDialogFragment("settings", {}, {}),
            "feedback" to com.brileren.hbi.ui.inappreview.fragment.InAppReviewFeedbackBottomSheetDialogFragment("settings") {},
        )
        dialogs.forEach { (tag, dialog) -> dialog.show(controller.get().supportFragmentManager, tag) }
        shadowOf(Looper.getMainLooper()).idle()
        // Their callbacks are not kept, so the recreated dialogs close.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // Tags still found after recreation are collected, so an empty list means every restored
        // dialog closed.
        assertEquals(emptyList<String>(), dialogs.keys.filter { controller.get().supportFragmentManager.findFragmentByTag(it) != null })
    }
}
