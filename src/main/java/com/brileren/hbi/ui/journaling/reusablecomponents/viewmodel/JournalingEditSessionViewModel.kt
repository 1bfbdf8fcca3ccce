package com.brileren.hbi.ui.journaling.reusablecomponents.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brileren.hbi.ui.journaling.reusablecomponents.view.SelectableFieldState
import java.util.Calendar

/** The session times being edited, and the rows that show them. */
class JournalingEditSessionViewModel : ViewModel() {
    /**
     * The start and end times hold no value until they are set; the end time row is shown by
     * default.
     */
    val startTime = MutableLiveData<Calendar>()
    val endTime = MutableLiveData<Calendar>()
    val isEndTimeVisible = MutableLiveData(true)
    val selectableFieldState = SelectableFieldState()
}
