package com.brileren.hbi.ui.journaling.addjournal.base

import com.brileren.hbi.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Base of the add-journal view models: the save/cancel controls of the running and the manual entry, the time fields and the notes. */
abstract class AddJournalBaseViewModel : BaseViewModel() {
    val ongoingControls = ControlsState()
    val entryControls = ControlsState()
    val timeFields = TimeFields()
    val ongoingNote = MutableStateFlow("")
    val entryNote = MutableStateFlow("")

    /** Whether a form's save and cancel buttons are enabled. */
    class ControlsState {
        var saveEnabled = true
        var cancelEnabled = true
        fun reset() { saveEnabled = true; cancelEnabled = true }
    }

    /** The start and end time fields. */
    class TimeFields {
        val start = Field()
        val end = Field()

        class Field {
            var text = ""
            var isEditable = false
            var isVisible = false
        }
    }
}
