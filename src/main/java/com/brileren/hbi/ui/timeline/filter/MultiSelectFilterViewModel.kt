/*
 * Holds the filter's categories as Compose snapshot state, plus a flag telling whether any
 * category is selected. initialize loads the list and marks the incoming ids. toggleCategory and
 * clearAllSelections change selections by swapping in copies. The read helpers derive ids and a
 * comma-joined title string from each item's isSelected flag.
 */
package com.brileren.hbi.ui.timeline.filter

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import com.brileren.hbi.BaseViewModel
import com.brileren.hbi.commSdk.api.data.timeline.TimelineCategory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class MultiSelectFilterViewModel @Inject constructor() : BaseViewModel() {
    private val hasSelectionFlow = MutableStateFlow(value = false)
    val selectionState: StateFlow<Boolean> = hasSelectionFlow.asStateFlow()

    var categories: SnapshotStateList<TimelineCategory> = mutableStateListOf()
        private set

    /**
     * index must be valid for categories. Selecting always sets the flag, but deselecting clears
     * it only once nothing is selected, so deselecting one of two selected items keeps it true.
     */
    fun toggleCategory(index: Int) {
        val category = categories[index]
        if (category.isSelected) {
            categories[index] = category.copy(isSelected = false)
        } else {
            categories[index] = category.copy(isSelected = true)
            hasSelectionFlow.value = true
        }

        if (getSelectedCategoryIds().isEmpty()) {
            hasSelectionFlow.value = false
        }
    }

    private fun getSelectedCategories() = categories
        .filter { it.isSelected == true }

    fun getSelectedCategoryIds() = getSelectedCategories()
        .map { it.id }

    /**
     * The guard is needed because reduce throws on an empty list; for example, titles "Sleep" and
     * "Food" join to "Sleep, Food".
     */
    fun joinSelectedTitles() = if (getSelectedCategoryIds().isNotEmpty()) {
        getSelectedCategories().map { it.title }.reduce { acc, title -> "$acc, $title" }.toString()
    } else {
        ""
    }

    /**
     * Drops null ids and returns an ArrayList, the form the activity puts into its result intent.
     */
    fun copySelectedIds() = getSelectedCategoryIds()
        .filterTo(ArrayList()) { id: String? -> id != null }

    fun initialize(
        selectedIds: ArrayList<String>,
        timelineCategories: ArrayList<TimelineCategory>
    ) {
        // markSelectedIds must run after this assignment so that it flags items in the new list.
        categories = timelineCategories.toMutableStateList()
        markSelectedIds(selectedIds)
    }

    fun clearAllSelections() {
        hasSelectionFlow.value = false
        // Replaces each item with a copy, as toggleCategory does, so the list reports the change.
        categories.indices.forEach { categories[it] = categories[it].copy(isSelected = false) }
    }

    /**
     * Flags matching categories in place rather than replacing them, and sets the flag for every
     * incoming id, even one that matches no category.
     */
    private fun markSelectedIds(selectedIds: ArrayList<String>) {
        selectedIds.forEach { id ->
            hasSelectionFlow.value = true
            categories.forEach {
                if (it.id == id) {
                    it.isSelected = true
                }
            }
        }
    }
}
