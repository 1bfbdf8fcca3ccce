package com.brileren.hbi.ui.journaling.addjournal.base

import com.brileren.hbi.BaseViewModel
import com.brileren.hbi.ui.journaling.reusablecomponents.JournalingControlButtonsStateData
import com.brileren.hbi.ui.journaling.reusablecomponents.view.SelectableFieldState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Base of the add-journal view models: the save/cancel controls of the running and the manual
 * entry, the time fields, the notes, and whether the manual entry shows.
 */
abstract class AddJournalBaseViewModel : BaseViewModel() {
    /**
     * Separate control sets let the running and the manual entry change state apart.
     */
    val ongoingControls = JournalingControlButtonsStateData()
    val entryControls = JournalingControlButtonsStateData()
    val timeFields = TimeFields()
    val ongoingNote = MutableStateFlow("")
    val entryNote = MutableStateFlow("")
    val detailVisible = MutableStateFlow(false)

    /** The start and end time fields: the rows of a SelectableField. */
    class TimeFields : SelectableFieldState() {
        // start and end are firstRow and secondRow under other names.
        val start get() = firstRow
        val end get() = secondRow
    }
}
