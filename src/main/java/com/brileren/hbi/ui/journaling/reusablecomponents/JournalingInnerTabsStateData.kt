/*
 * Holds the journaling inner tab screen state as read-only StateFlows, each backed by a private
 * MutableStateFlow. Observers collect the public flows, and the methods here are the only writers
 * shown. Selecting a tab and showing the summary switch the adding and summary flags together, so
 * the two stay opposite after either call.
 */
package com.brileren.hbi.ui.journaling.reusablecomponents

import com.brileren.hbi.ui.journaling.JournalingInnerTab
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class JournalingInnerTabsStateData {
    /**
     * The initial state is adding mode on the ADD_JOURNAL tab, with the list shown, the form and
     * summary hidden, not loading, and empty texts.
     */
    private val _addingJournal = MutableStateFlow(true)
    val addingJournal: StateFlow<Boolean> get() = _addingJournal
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> get() = _loading
    private val _summaryVisible = MutableStateFlow(false)
    val summaryVisible: StateFlow<Boolean> get() = _summaryVisible
    private val _listVisible = MutableStateFlow(true)
    val listVisible: StateFlow<Boolean> get() = _listVisible
    private val _formVisible = MutableStateFlow(false)
    val formVisible: StateFlow<Boolean> get() = _formVisible
    private val _journalText = MutableStateFlow("")
    val journalText: StateFlow<String> get() = _journalText
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> get() = _searchQuery
    private val _notes = MutableStateFlow("")
    val notes: StateFlow<String> get() = _notes
    private val _currentTab = MutableStateFlow(JournalingInnerTab.ADD_JOURNAL)
    val currentTab: StateFlow<JournalingInnerTab> get() = _currentTab

    /**
     * The text is replaced as given, and a StateFlow does not re-emit a value equal to the current
     * one.
     */
    fun setJournalText(text: String) {
        _journalText.value = text
    }

    /**
     * Only list and form visibility change; the tab and summary flags are left as they are.
     */
    fun showList() {
        _listVisible.value = true
        _formVisible.value = false
    }

    /** Selects [tab]: the summary as [showSummary] does, another tab in adding mode. */
    fun selectTab(tab: JournalingInnerTab) {
        // The summary tab is handled by showSummary alone and returns early, so the lines below
        // never move it back into adding mode.
        if (tab == JournalingInnerTab.SHOW_SUMMARY) return showSummary()
        // Other tabs only switch adding on and the summary off; loading and list or form
        // visibility are not touched.
        _addingJournal.value = true
        _summaryVisible.value = false
        _currentTab.value = tab
    }

    /**
     * Loading is cleared here, so showing the summary also ends any loading state.
     */
    fun showSummary() {
        _addingJournal.value = false
        _loading.value = false
        _summaryVisible.value = true
        _currentTab.value = JournalingInnerTab.SHOW_SUMMARY
    }
}
