/*
 * Shared through the activity scope by the feeding journal screen and its tabs. It holds the
 * selected inner tab next to the filter row's state, and three lists of the last week's nursing,
 * bottle and solid feedings. fetchSummaryItems fills all three lists from one use-case stream,
 * then fires weeklySummaryItemsEvent as a one-shot signal that they changed. A saved journal
 * triggers the same reload through setJournalUpdated.
 */
package com.brileren.hbi.ui.journaling.feeding.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.FeedingJournal
import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.bottlefeeding.BottleFeedingJournal
import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.breastfeeding.BreastFeedingJournal
import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.solidfoodfeeding.SolidFoodFeedingJournal
import com.brileren.hbi.ui.journaling.feeding.model.FeedingJournalingTab
import com.brileren.hbi.ui.journaling.reusablecomponents.JournalingFilterTab
import com.brileren.hbi.ui.journaling.reusablecomponents.JournalingFilterTabsStateData
import com.brileren.hbi.usecase.app.journals.GetMultipleFeedingLogsUseCase
import com.brileren.hbi.utils.DateUtils
import com.brileren.hbi.utils.SingleEventLiveData
import com.brileren.hbi.utils.SleepDateUtils
import com.hbi.core.Either
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The feeding journal's shared state: the selected filter (nursing, bottle, solid) and inner tab,
 * and the last week's feedings of each kind for the summary tabs.
 */
@HiltViewModel
class FeedingJournalSharedViewModel @Inject constructor(
    private val getMultipleFeedingLogsUseCase: GetMultipleFeedingLogsUseCase,
) : ViewModel() {
    /**
     * Starts on the add tab; FeedingJournalFragment moves it to all data when the filter isn't
     * nursing.
     */
    private val _selectedTab = MutableStateFlow(FeedingJournalingTab.ADD_JOURNAL)
    val selectedTab: StateFlow<FeedingJournalingTab> get() = _selectedTab
    val filterState = JournalingFilterTabsStateData()

    /**
     * These lists are cleared and refilled in place rather than replaced, so references taken from
     * them stay the same lists.
     */
    val nursingSummaryItems = ArrayList<FeedingJournal>()
    val bottleSummaryItems = ArrayList<FeedingJournal>()
    val solidSummaryItems = ArrayList<FeedingJournal>()
    /**
     * Carries no data, only the signal that the three lists were refilled.
     */
    val weeklySummaryItemsEvent = SingleEventLiveData<Unit>()

    fun selectTab(tab: FeedingJournalingTab) {
        _selectedTab.value = tab
    }

    /**
     * True only for the add tab under the nursing filter, the one pair that shows the add form.
     */
    fun isAddTabSelected() = selectedTab.value == FeedingJournalingTab.ADD_JOURNAL && filterState.selectedFilter.value == JournalingFilterTab.FIRST

    /** Loads the feedings of the last seven days, latest first, into the three summaries. */
    fun fetchSummaryItems() {
        // Taken once, so the range's start and end come from the same moment.
        val now = Date()
        viewModelScope.launch {
            // The range runs from the start of the day six days back until now, seven calendar
            // days counting today: day 10 at 15:00 gives day 4 at 00:00 until day 10 at 15:00.
            // Each emission of the stream refills the lists again.
            getMultipleFeedingLogsUseCase.execute(DateUtils.addDays(SleepDateUtils.startOfDay(now), -6) to now).collect { result ->
                if (result !is Either.Value) return@collect
                // Results that aren't values leave the lists as they were. The map's value lists
                // are flattened into one list, latest first, and each filterIsInstance keeps that
                // order.
                val feedings = result.value.values.flatten().sortedByDescending { it.journalStartTime }
                listOf(
                    nursingSummaryItems to feedings.filterIsInstance<BreastFeedingJournal>(),
                    bottleSummaryItems to feedings.filterIsInstance<BottleFeedingJournal>(),
                    solidSummaryItems to feedings.filterIsInstance<SolidFoodFeedingJournal>(),
                ).forEach { (list, items) -> list.clear(); list.addAll(items) }
                // Set after all three lists are filled, so an observer never sees a partial
                // refill.
                weeklySummaryItemsEvent.value = Unit
            }
        }
    }

    /** A saved journal reloads the summaries. */
    fun setJournalUpdated(updated: Boolean) {
        // false does nothing.
        if (updated) fetchSummaryItems()
    }
}
