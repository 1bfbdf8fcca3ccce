/*
 * Lets the user edit a session's start and end times and return them to the calling activity.
 * Intent extras seed the view model's LiveData. Each of the two rows of a selectable field opens a
 * date picker, which chains into a time picker that writes back into the same LiveData. Observers
 * turn every change into formatted row text, and tapping the card returns both calendars and
 * closes the screen.
 */
package com.brileren.hbi.ui.journaling.reusablecomponents.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import com.google.android.material.timepicker.MaterialTimePicker
import com.brileren.hbi.R
import com.brileren.hbi.databinding.JournalingEditSessionActivityBinding
import com.brileren.hbi.ui.BaseActivity
import com.brileren.hbi.ui.journaling.reusablecomponents.viewmodel.JournalingEditSessionViewModel
import com.brileren.hbi.utils.DateUtils
import com.brileren.hbi.utils.HbiDatePicker
import java.util.Calendar
import java.util.Date

class JournalingEditSessionActivity: BaseActivity() {

    lateinit var binding: JournalingEditSessionActivityBinding
    val viewModel: JournalingEditSessionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = JournalingEditSessionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing "end_time" extra hides the second row, but a missing "start_time" changes
        // nothing. Empty or absent extras leave every default in place.
        intent.extras?.let {
            if (!it.isEmpty) {
                if (it.containsKey("start_time"))
                    viewModel.startTime.value = it.getSerializable("start_time") as Calendar
                if (it.containsKey("end_time"))
                    viewModel.endTime.value = it.getSerializable("end_time") as Calendar
                else
                    viewModel.isEndTimeVisible.value = false
            }
        }
        setupRows()
        setupListeners()
    }

    private fun setupRows() {
        viewModel.selectableFieldState.firstRow.isVisible = true
        viewModel.selectableFieldState.firstRow.title = getString(R.string.start_time)
        viewModel.selectableFieldState.firstRow.isClickable = true
        // Start dates may go back 24 hours and, through the picker's maxDate, forward to now. For
        // example, at 10:00 on the 5th the earliest choice is 10:00 on the 4th.
        val minSelectionDateCal = Calendar.getInstance()
        minSelectionDateCal.add(Calendar.DAY_OF_YEAR, -1)
        binding.selectableField.setFirstRowClickListener {
            openDatePicker(viewModel.startTime, minSelectionDateCal.time)
        }
        // Visibility is shown when unset, so only the false written in onCreate hides this row.
        viewModel.selectableFieldState.secondRow.isVisible = viewModel.isEndTimeVisible.value ?: true
        viewModel.selectableFieldState.secondRow.title = getString(R.string.end_time)
        viewModel.selectableFieldState.secondRow.isClickable = true
        binding.selectableField.setSecondRowClickListener {
            // The lower bound is read at click time, so it follows later start edits. It falls
            // back to one day ago when no start has been chosen.
            openDatePicker(viewModel.endTime, viewModel.startTime.value?.time ?: minSelectionDateCal.time)
        }
        binding.selectableField.bind(viewModel.selectableFieldState, this)
    }

    private fun setupListeners() {
        // A null value displays the current time but stays null in the view model.
        viewModel.startTime.observe(this) {
            viewModel.selectableFieldState.firstRow.value = DateUtils.formatDateTime(this, it ?: Calendar.getInstance())
        }
        viewModel.endTime.observe(this) {
            viewModel.selectableFieldState.secondRow.value = DateUtils.formatDateTime(this, it ?: Calendar.getInstance())
        }
        viewModel.isEndTimeVisible.observe(this) {
            viewModel.selectableFieldState.secondRow.isVisible = it!!
        }
        binding.cardView.setOnClickListener { returnResult() }
    }

    // Picks the date first, then chains into the time picker for the same value
    fun openDatePicker(calendarLiveData: MutableLiveData<Calendar>, minDate: Date) {
        val calendar = calendarLiveData.value ?: Calendar.getInstance()
        val now = Calendar.getInstance().time
        HbiDatePicker(
            positiveButtonClick = {
                calendarLiveData.value = it
                openTimePicker(calendarLiveData)
            },
            calendar = calendar,
            maxDate = now,
            minDate = minDate
        ).show(supportFragmentManager, TAG)
    }

    fun openTimePicker(calendarLiveData: MutableLiveData<Calendar>) {
        // This is a separate Calendar, so reading the hour and minute leaves the stored value
        // untouched.
        val calendar = Calendar.getInstance()
        calendar.time = calendarLiveData.value?.time ?: Date()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val picker = MaterialTimePicker.Builder()
            .setTheme(R.style.ThemeOverlay_Hbi_TimePicker)
            .setHour(hour)
            .setMinute(minute)
            .build()
        // The stored Calendar is changed in place and then reassigned, so observers fire again. If
        // the LiveData holds null, the picked time is dropped.
        picker.addOnPositiveButtonClickListener {
            calendarLiveData.value?.let { selected ->
                selected.set(Calendar.HOUR_OF_DAY, picker.hour)
                selected.set(Calendar.MINUTE, picker.minute)
                calendarLiveData.value = selected
            }
        }
        picker.show(supportFragmentManager, TAG)
    }

    /**
     * Either extra is null when that time was never set or passed in.
     */
    fun returnResult() {
        val returnIntent = Intent()
        returnIntent.putExtra("start_time_result", viewModel.startTime.value)
        returnIntent.putExtra("end_time_result", viewModel.endTime.value)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    companion object
}
