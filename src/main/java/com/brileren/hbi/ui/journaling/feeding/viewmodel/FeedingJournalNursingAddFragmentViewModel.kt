/*
 * Holds the nursing add form's state so it survives configuration changes. That state covers
 * whether the manual entry or the timers show, the manual start time and last breast as LiveData,
 * the two selectable field states, and separate button states for the timer and manual panels. It
 * also holds the left and right durations as plain hours and minutes. The form writes these
 * through the setters and reads them back. resetManualEntry returns the manual part to its
 * starting values, and createBreastFeeding passes the built request to the journal repository.
 */
package com.brileren.hbi.ui.journaling.feeding.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.breastfeeding.BreastFeedingData
import com.brileren.hbi.networking.repository.JournalRepository
import com.brileren.hbi.ui.journaling.reusablecomponents.JournalingControlButtonsStateData
import com.brileren.hbi.ui.journaling.reusablecomponents.view.SelectableFieldState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The nursing add form: the timer's and the manual entry's controls, the manual start time and
 * left/right durations, the last breast, and the save through the journal repository.
 */
@HiltViewModel
class FeedingJournalNursingAddFragmentViewModel @Inject constructor(private val journalRepository: JournalRepository) : ViewModel() {

    /**
     * LAST_BREAST_NONE is the start and reset value, when no side has been picked.
     */
    enum class LastBreast { LAST_BREAST_NONE, LAST_BREAST_LEFT, LAST_BREAST_RIGHT }

    /**
     * leftPanelEnabled and isManualMode both return this one flow, so a write through either shows
     * in both.
     */
    private val manualMode = MutableStateFlow(false)
    /** The manual entry shows (in the right panel) instead of the timers (left panel). */
    val leftPanelEnabled: MutableStateFlow<Boolean> get() = manualMode
    /**
     * Starts at the time the view model is created; resetManualEntry sets a fresh current time.
     */
    private val startTime = MutableLiveData(Calendar.getInstance())
    private val lastBreast = MutableLiveData(LastBreast.LAST_BREAST_NONE)
    /**
     * The start time uses one row; the duration field uses both rows, with titles set through
     * setDurationRowTitles.
     */
    private val startTimeField = SelectableFieldState().apply { firstRow.isVisible = true; firstRow.isClickable = true }
    private val durationField = SelectableFieldState().apply {
        firstRow.isVisible = true; firstRow.isClickable = true; secondRow.isVisible = true; secondRow.isClickable = true
    }
    /**
     * Each panel has its own button state, so disabling save in one leaves the other alone.
     */
    private val timerControls = JournalingControlButtonsStateData()
    private val manualControls = JournalingControlButtonsStateData()
    /**
     * Plain fields, not observable, so the form reads them back after setting them. No range check
     * is made, so minutes above 59 are kept as given.
     */
    private var leftHours = 0
    private var leftMinutes = 0
    private var rightHours = 0
    private var rightMinutes = 0

    fun isManualMode() = manualMode
    fun startTime() = startTime
    fun lastBreast() = lastBreast
    fun startTimeFieldData() = startTimeField
    fun durationFieldData() = durationField
    fun timerControlButtonsState() = timerControls
    fun manualControlButtonsState() = manualControls

    fun setDurationRowTitles(first: String, second: String) {
        durationField.firstRow.title = first
        durationField.secondRow.title = second
    }

    fun leftHours() = leftHours
    fun leftMinutes() = leftMinutes
    fun rightHours() = rightHours
    fun rightMinutes() = rightMinutes
    /**
     * For totalMinutes, left 1 h 10 min and right 0 h 55 min give (1 + 0) * 60 + 10 + 55 = 125.
     */
    fun setLeftHours(hours: Int) { leftHours = hours }
    fun setLeftMinutes(minutes: Int) { leftMinutes = minutes }
    fun setRightHours(hours: Int) { rightHours = hours }
    fun setRightMinutes(minutes: Int) { rightMinutes = minutes }

    /** Both durations in minutes. */
    fun totalMinutes() = (leftHours + rightHours) * 60 + leftMinutes + rightMinutes

    /**
     * The duration rows' text is reset separately because it isn't derived from the hour and
     * minute fields. Row titles and the timer panel stay as they are.
     */
    fun resetManualEntry() {
        leftHours = 0; leftMinutes = 0; rightHours = 0; rightMinutes = 0
        startTime.value = Calendar.getInstance()
        lastBreast.value = LastBreast.LAST_BREAST_NONE
        durationField.firstRow.value = "00:00"
        durationField.secondRow.value = "00:00"
    }

    /**
     * Only disables the timer panel's save; cancel and the manual panel keep their state.
     */
    fun resetTimerSession() = timerControls.setSaveEnabled(false)

    /**
     * Returns whatever the repository call returns; the caller builds the start time string and
     * the data.
     */
    fun createBreastFeeding(startTime: String, note: String, data: BreastFeedingData) =
        journalRepository.createBreastFeedingJournal(startTime, note, data)
}
