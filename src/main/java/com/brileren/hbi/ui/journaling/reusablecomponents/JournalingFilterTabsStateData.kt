/*
 * Keeps a filter row's selection in two forms that selectFilter keeps in step: the selected enum
 * value, and an active flag in each single-tab state with exactly one of them true. The starting
 * state agrees, with FIRST selected and only the first tab active.
 */
package com.brileren.hbi.ui.journaling.reusablecomponents

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** What a JournalingFilterTabs row shows: its three tabs, the selected one, and whether the row shows. */
class JournalingFilterTabsStateData {
    private val _selectedFilter = MutableStateFlow(JournalingFilterTab.FIRST)
    val selectedFilter: StateFlow<JournalingFilterTab> get() = _selectedFilter
    /**
     * Starts true, and nothing here changes it.
     */
    private val visible = MutableStateFlow<Boolean?>(true)

    val firstTab = JournalingFilterSingleTabStateData(true)
    val secondTab = JournalingFilterSingleTabStateData(false)
    val thirdTab = JournalingFilterSingleTabStateData(false)

    fun typeOfFilterControlVisibility(): StateFlow<Boolean?> = visible

    /**
     * The tabs are listed in enum order, so the ordinal picks the active one: SECOND has ordinal
     * 1, so only secondTab becomes true. Selecting the current tab again changes nothing, since
     * StateFlow ignores equal values.
     */
    fun selectFilter(tab: JournalingFilterTab) {
        _selectedFilter.value = tab
        listOf(firstTab, secondTab, thirdTab).forEachIndexed { index, tabState -> tabState.active.value = index == tab.ordinal }
    }

    fun selectFirstTab() = selectFilter(JournalingFilterTab.FIRST)
    fun selectSecondTab() = selectFilter(JournalingFilterTab.SECOND)
    fun selectThirdTab() = selectFilter(JournalingFilterTab.THIRD)
}

/** One filter tab: its text, and whether it is the selected one. */
class JournalingFilterSingleTabStateData(isActive: Boolean) {
    private val text = MutableStateFlow("")
    /**
     * internal, so only code in this module, such as selectFilter, can switch it; others read it
     * through isTabActiveState.
     */
    internal val active = MutableStateFlow(isActive)

    fun typeText(): StateFlow<String> = text
    fun setText(value: String) { text.value = value }

    fun isTabActiveState(): StateFlow<Boolean> = active
}
