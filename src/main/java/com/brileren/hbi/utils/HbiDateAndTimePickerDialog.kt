/*
 * Shows a dialog fragment with wheels for the date, hour, minute and, in 12-hour mode, AM/PM, and
 * returns the picked moment through a callback. onCreateView inflates the binding, then
 * onViewCreated runs setupViews, which fills each wheel and sets its start position from the given
 * calendar. The date wheel's labels are kept in mapWithDateAndString. The positive button turns
 * the selected label back into a date, adds the wheel hour and minute, and hands a new Calendar to
 * positiveButtonClick before dismissing.
 */
package com.brileren.hbi.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.cncoderx.wheelview.WheelView
import com.brileren.hbi.R
import com.brileren.hbi.databinding.DateAndTimePickerDialogBinding
import com.brileren.hbi.utils.DateUtils.dayOfMonthValue
import com.brileren.hbi.utils.DateUtils.daysBetween
import com.brileren.hbi.utils.DateUtils.monthValue
import com.brileren.hbi.utils.DateUtils.yearValue
import com.hbi.core.TagInterface
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The given calendar only sets where the wheels start; the caller gets a fresh Calendar, so its
 * seconds and milliseconds are those at the click.
 */
class HbiDateAndTimePickerDialog(
    private val calendar: Calendar,
    private val is24HourFormat: Boolean,
    private var maxDate: Date? = null,
    private val minDate: Date? = null,
    private val title: String,
    private val isCyclicWheelDate: Boolean,
    private val isCyclicWheelHour: Boolean,
    private val isCyclicWheelMinutes: Boolean,
    private val canceledOnTouchOutside: Boolean,
    private val positiveButtonClick: ((Calendar) -> Unit),
    private val negativeButtonClick: (() -> Unit)? = null,
    private val positiveButtonText: String,
    private val negativeButtonText: String,
) : DialogFragment(), TagInterface {
    private lateinit var binding: DateAndTimePickerDialogBinding
    /**
     * Filled by setupDateWheel, which must run before the positive button is pressed; keys are the
     * wheel labels, and if two days format to the same label the later-listed, older day wins.
     */
    lateinit var mapWithDateAndString: Map<String, Date>
    private val dateFormatPattern = "EEE, MMM d"
    private val maxMinute = 59
    private val maxHour24 = 23
    private val maxHour12 = 12
    private val hourEntries = ArrayList<StringBuilder>()
    private val minuteEntries = ArrayList<StringBuilder>()

    /** The system recreates a shown dialog through this constructor; it then closes (see onCreate). */
    constructor() : this(Calendar.getInstance(), true, null, null, "", false, false, false, true, {}, null, "", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system: the caller's callbacks are gone, so the dialog closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // setCancelable(false) stops both the back key and an outside touch from closing the
        // dialog.
        dialog?.setCancelable(canceledOnTouchOutside)
        binding = DateAndTimePickerDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setupViews()
    }

    /**
     * Each step uses the binding made in onCreateView; setupDateWheel also builds the map the
     * positive button reads.
     */
    private fun setupViews() {
        bindTexts()
        updateAmPmVisibility()
        setClickListeners()
        setupDateWheel()
        setupHourWheel()
        setupMinuteWheel()
        setupAmPmWheel()
    }

    private fun setClickListeners() {
        binding.cancelButton.setOnClickListener {
            negativeButtonClick?.invoke()
            dismiss()
        }

        binding.positiveButton.setOnClickListener {
            val selectedDateLabel = binding.dateWheel.currentItem

            val newCalendar = Calendar.getInstance()
            // currentItem is the label shown on the date wheel; first() throws
            // NoSuchElementException if no key matches it.
            val filteredMap = mapWithDateAndString.filter { it.key == selectedDateLabel }
            val currentDate = filteredMap.values.first()
            val month = currentDate.monthValue()
            val day = currentDate.dayOfMonthValue()
            val newYear = currentDate.yearValue()
            // The year is taken from the picked date, and set with its month and day, so days from
            // another year (a 29 February too) keep their own date.
            newCalendar.set(Calendar.YEAR, newYear)
            newCalendar.set(Calendar.MONTH, month)
            newCalendar.set(Calendar.DAY_OF_MONTH, day)
            // In 12-hour mode the wheel reads 1 to 12 and is set as HOUR_OF_DAY; with AM_PM set
            // afterwards, 12 AM gives midnight, 12 PM noon and 3 PM hour 15.
            newCalendar.set(Calendar.MINUTE, binding.minutesWheel.readWheelValue())
            newCalendar.set(Calendar.HOUR_OF_DAY, binding.hourWheel.readWheelValue())
            // Reading the time recomputes HOUR from HOUR_OF_DAY, so the AM_PM set below keeps it.
            newCalendar.time
            if(is24HourFormat){
                // The 24-hour value decides AM_PM so it agrees with the hour already set: 15 gives
                // PM and stays 15.
                if(binding.hourWheel.readWheelValue() >= maxHour12){
                    newCalendar.set(Calendar.AM_PM, Calendar.PM)
                }else{
                    newCalendar.set(Calendar.AM_PM, Calendar.AM)
                }
            }else{
                // The wheel index works as the AM_PM value because setupAmPmWheel orders the names
                // by value, AM (0) first.
                newCalendar.set(Calendar.AM_PM, binding.amPmWheel.currentIndex)
            }
            positiveButtonClick(newCalendar)
            dismiss()
        }
    }

    fun setupMinuteWheel() {
        for (i in 0..maxMinute) {
            val number = String.format("%02d", i)
            val entry = StringBuilder(number)
            minuteEntries.add(entry)
        }
        binding.minutesWheel.setEntries(minuteEntries)
        binding.minutesWheel.setCyclic(isCyclicWheelMinutes)
        // Entries run 00 to 59, so the minute itself is the index.
        binding.minutesWheel.setCurrentIndex(calendar[Calendar.MINUTE])
    }

    fun bindTexts() {
        binding.titleText.text = title
        binding.positiveButton.text = positiveButtonText
        binding.cancelButton.text = negativeButtonText
        binding.positiveButton.isAllCaps = false
        binding.cancelButton.isAllCaps = false
    }

    fun updateAmPmVisibility() {
        binding.amPmWheel.visibility = if (is24HourFormat) View.GONE else View.VISIBLE
    }

    /**
     * Parses the selected label as a number; a label that is not numeric is logged under TAG and
     * read as 0.
     */
    fun WheelView.readWheelValue(): Int = try {
        this.currentItem.toString().toInt()
    } catch (exception: NumberFormatException) {
        Log.e(TAG, exception.toString())
        0
    }

    fun setupAmPmWheel() {
        // Map from the locale's AM/PM names to their Calendar values; sorting by value makes each
        // wheel index equal Calendar.AM or Calendar.PM.
        val amPmValues = calendar.getDisplayNames(
            Calendar.AM_PM,
            Calendar.LONG,
            Locale.getDefault()
        )?.toList()?.sortedBy { it.second }?.toMap()
        binding.amPmWheel.setEntries(amPmValues?.keys)
        binding.amPmWheel.setCyclic(false)
        binding.amPmWheel.setCurrentIndex(calendar[Calendar.AM_PM])
    }

    fun setupDateWheel() {
        // The end of the loop is daysBetween from now to maxDate, or the number of days in the
        // calendar's year when there is no maxDate.
        val numberOfDaysToShow = maxDate?.run {
            Date().daysBetween(this)
        } ?: calendar.getActualMaximum(Calendar.DAY_OF_YEAR)
        // Only the gap between this start and the end matters, since the loop index is unused:
        // with neither bound and a 365-day year, 366 passes run from -1 to 364.
        val numberOfDaysToStartFromTodayInCaseMinDateIsObserved = minDate?.run {
            this.daysBetween(Date())
        } ?: -1

        val dateLabels = ArrayList<String>()
        val sdf = SimpleDateFormat(dateFormatPattern, Locale.getDefault())
        val currentDateString = sdf.format(Calendar.getInstance().time)
        val mapDates = ArrayList<Date>()
        // Starts at now and steps back one day per pass, so labels run from today into the past,
        // in step with mapDates.
        val cal = Calendar.getInstance()

        for (i in numberOfDaysToStartFromTodayInCaseMinDateIsObserved until numberOfDaysToShow) {
            // On the second pass today's label is the only entry, so removing it and appending the
            // today string keeps it first.
            if (dateLabels.contains(currentDateString)) {
                dateLabels.remove(currentDateString)
                dateLabels.add(getString(R.string.today))
            }
            dateLabels.add(sdf.format(cal.time))
            mapDates.add(cal.time)
            cal.add(Calendar.DAY_OF_MONTH, -1)
        }
        // Wheel labels paired with the dates they stand for
        mapWithDateAndString = dateLabels.zip(mapDates).toMap()
        binding.dateWheel.setEntries(dateLabels.toList())
        binding.dateWheel.setCyclic(isCyclicWheelDate)
        if (maxDate != null) {
            val positionOfCurrentDateInAdapter = dateLabels.indexOf(sdf.format(calendar.time))
            // If the chosen date's label is missing, indexOf is -1 and that index is used.
            binding.dateWheel.setCurrentIndex(positionOfCurrentDateInAdapter)
        } else {
            binding.dateWheel.setCurrentIndex(-1)
        }
    }

    fun setupHourWheel() {
        if (is24HourFormat) {
            for (i in 0..maxHour24) {
                val number = String.format("%02d", i)
                val entry = StringBuilder(number)
                hourEntries.add(entry)
            }
        } else {
            // Entries 01 to 12; there is no 00 in 12-hour mode.
            for (i in 1..maxHour12) {
                val number = String.format("%02d", i)
                val entry = StringBuilder(number)
                hourEntries.add(entry)
            }
        }
        binding.hourWheel.setEntries(hourEntries)
        binding.hourWheel.setCyclic(isCyclicWheelHour)
        if (is24HourFormat) {
            binding.hourWheel.setCurrentIndex(calendar[Calendar.HOUR_OF_DAY])
        } else {
            // Calendar.HOUR is 0 for 12 o'clock, which maps to entry 12; other hours map to
            // entries 01 to 11.
            binding.hourWheel.setCurrentIndex((calendar[Calendar.HOUR] + 11) % 12)
        }
    }
}
