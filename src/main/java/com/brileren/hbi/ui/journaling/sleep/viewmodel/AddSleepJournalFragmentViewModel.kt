/*
 * Holds the state for a sleep journal screen and passes session actions to JournalRepository.
 * State covers the start and end Calendars in LiveData, a duration label and the current session
 * id. The init block resets both control groups from the base class with saving off, and makes
 * both time fields editable and visible. Date edits go through onDatesChanged, which turns saving
 * on and recomputes durationLabel. The manual create and update calls read entryNote when they
 * run, so the note must be set before them.
 */
package com.brileren.hbi.ui.journaling.sleep.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brileren.hbi.networking.model.CommonData
import com.brileren.hbi.networking.repository.JournalRepository
import com.brileren.hbi.ui.journaling.addjournal.base.AddJournalBaseViewModel
import com.brileren.hbi.ui.managedatacollection.enums.ConsentType
import com.brileren.hbi.utils.DateUtils
import com.hbi.core.ViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class AddSleepJournalFragmentViewModel @Inject constructor(private val journalRepository: JournalRepository) :
    AddJournalBaseViewModel() {

    companion object

    /**
     * Id of the session being edited; setEditSession and setSessionId write it, and getSessionId
     * returns it.
     */
    private var session: String? = null
    private val maxDays = 30
    val startPickerRequestCode = 1087
    val endPickerRequestCode = 1091
    val startCalendar = MutableLiveData(Calendar.getInstance())
    val endCalendar = MutableLiveData(Calendar.getInstance())
    private val _viewState = MutableStateFlow<ViewState<Any?>?>(null)
    val viewState: StateFlow<ViewState<Any?>?> get() = _viewState
    val durationLabel = MutableStateFlow("0m")

    init {
        // Saving stays off until onDatesChanged sees two different Calendars.
        ongoingControls.apply { reset(); saveEnabled = false }
        entryControls.apply { reset(); saveEnabled = false }
        timeFields.start.isEditable = true
        timeFields.end.isEditable = true
        timeFields.start.isVisible = true
        timeFields.end.isVisible = true
    }

    fun resetDates() {
        // Both pickers start from the same instant passed through DateUtils.normalizeDate, so
        // onDatesChanged keeps saving off until one of them moves.
        startCalendar.value = Calendar.getInstance().apply { time = DateUtils.normalizeDate(time) }
        endCalendar.value = Calendar.getInstance().apply { time = DateUtils.normalizeDate(time) }
        entryControls.saveEnabled = false
        entryNote.value = ""
        durationLabel.value = "0m"
    }

    fun clearNote() {
        ongoingControls.saveEnabled = false
        ongoingNote.value = ""
    }

    fun getSessionId(): String? = session
    fun setSessionId(id: String?) { session = id }

    fun setEditSession(sessionId: String, startDate: java.util.Date, note: String?) {
        session = sessionId
        // Changes the Calendar held by startCalendar in place and does not assign a new value to
        // it.
        startCalendar.value?.time = startDate
        ongoingNote.value = note ?: ""
    }

    fun setTimeLabels(startLabel: String, endLabel: String) {
        timeFields.start.text = startLabel
        timeFields.end.text = endLabel
    }

    fun hasJournalConsent(): Boolean = CommonData.TermsOfServiceData.hasConsent(ConsentType.TYPE_JOURNAL_AND_NOTES)

    fun isSpanOverOneDay(startDate: java.util.Date, endDate: java.util.Date): Boolean {
        // Integer division cuts the gap down to whole hours, so 24h59m gives 24 and is not over
        // one day, while 25h gives true.
        val diff = (DateUtils.normalizeDate(endDate).time - DateUtils.normalizeDate(startDate).time) / 1000 / 60 / 60
        return diff > 24
    }

    fun isSpanUnderFiveMinutes(startDate: java.util.Date, endDate: java.util.Date): Boolean {
        // Cut down to whole minutes, so 4m59s gives 4 and counts as under five minutes.
        val diff = (DateUtils.normalizeDate(endDate).time - DateUtils.normalizeDate(startDate).time) / 1000 / 60
        return diff < 5
    }

    fun isWithinMaxDays(date: java.util.Date): Boolean {
        val today = Calendar.getInstance()
        val maxDate = DateUtils.subtractDays(today, maxDays).time
        // Strictly after the cutoff, so a date exactly at the cutoff fails.
        return date.after(maxDate)
    }

    fun isEndAfterStart(startDate: java.util.Date, endDate: java.util.Date): Boolean = endDate.after(startDate)

    fun updateDuration() {
        val start = startCalendar.value?.time?.let { DateUtils.normalizeDate(it) }
        val end = endCalendar.value?.time?.let { DateUtils.normalizeDate(it) }
        // Shows "0m" when either Calendar is null or the start is not before the end.
        durationLabel.value = if (start != null && end != null && start.before(end)) DateUtils.formatDuration(start, end) else "0m"
    }

    fun onDatesChanged() {
        // Calendar equality can turn saving on but never turns it off again.
        if (startCalendar.value != endCalendar.value) entryControls.saveEnabled = true
        updateDuration()
    }

    fun currentSleepSession() = journalRepository.currentSleepSession()
    fun currentSleepSessionId() = journalRepository.currentSleepSessionId()
    fun checkSleepSessionOverlap(startTime: String, endTime: String?) = journalRepository.checkSleepSessionOverlap(startTime, endTime)
    fun deleteSleepSession(sessionId: String) = journalRepository.deleteSleepSession(sessionId)
    fun stopSleepSession() = journalRepository.stopSleepSession()
    fun startSleepSession() = journalRepository.startSleepSession()

    fun createManualSleepSession(startTime: String, endTime: String, force: Boolean) =
        journalRepository.createManualSleepSession(startTime, endTime, entryNote.value.takeIf { !it.isNullOrEmpty() }, force)

    fun updateSleepSessionStart(startTime: String, force: Boolean) = journalRepository.updateSleepSessionStart(startTime, force)

    fun updateManualSleepSession(sessionId: String, startTime: String, endTime: String, force: Boolean) =
        journalRepository.updateManualSleepSession(sessionId, startTime, endTime, entryNote.value.takeIf { !it.isNullOrEmpty() }, force)
}
