/*
 * Supplies the weekly sleep journal pages by fetching grouped sleep sessions for a date range on
 * the IO dispatcher and mapping each DailySleepLog to a DailyOverviewItem wrapped in a
 * WeeklySleepingItem. Each load first sets the start and end calendars and the selected week
 * range, then launches the fetch, hands the built week list to the base class through
 * setWeeklyItems, setCurrentPosition and onWeeklyItemsUpdated, and finally pushes the result state
 * into JournalingOverviewBaseViewModel.overviewStateFlow. The week list works as a pager window: a
 * dummy for the previous week at index 0, the loaded week at index 1, and sometimes a dummy for
 * the following week. The daily list and the weekly summary are rebuilt from whichever week is
 * current.
 */
package com.brileren.hbi.ui.journaling.sleep.viewmodel

import androidx.lifecycle.viewModelScope
import com.brileren.hbi.commSdk.journaling.dailyoverview.model.DailySleepLog
import com.brileren.hbi.networking.model.CommonDataBaby
import com.brileren.hbi.ui.journaling.baseoverview.JournalingOverviewBaseViewModel
import com.brileren.hbi.ui.journaling.common.weekly.viewmodel.JournalWeeklyViewModelBase
import com.brileren.hbi.ui.journaling.dailyoverview.interactors.GetGroupedSleepSessions
import com.brileren.hbi.ui.journaling.dailyoverview.model.DailyOverviewItem
import com.brileren.hbi.ui.journaling.mapper.JournalingMapperUtils
import com.brileren.hbi.ui.journaling.reusablecomponents.JournalingInnerTabsStateData
import com.brileren.hbi.ui.journaling.sleep.model.WeeklySleepingItem
import com.brileren.hbi.ui.journaling.weeklysummary.model.WeeklySummaryItem
import com.brileren.hbi.ui.journaling.weeklysummary.model.WeeklySummaryTimeHeaderItem
import com.brileren.hbi.utils.DateUtils
import com.brileren.hbi.utils.SingleEventLiveData
import com.brileren.hbi.utils.collectInto
import com.brileren.hbi.utils.handleError
import com.brileren.hbi.utils.handleSuccess
import com.hbi.core.logger.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Specialises JournalWeeklyViewModelBase for WeeklySleepingItem, with the injected
 * GetGroupedSleepSessions as its only source of sleep data.
 */
@HiltViewModel
class SleepJournalSharedViewModel @Inject constructor(
    private val groupedSleepSessions: GetGroupedSleepSessions,
    commonDataBaby: CommonDataBaby,
) : JournalWeeklyViewModelBase<WeeklySleepingItem>(commonDataBaby) {

    val innerTabsState = JournalingInnerTabsStateData()

    private var loadEvent = SingleEventLiveData<Unit>()

    private var reloadEvent = SingleEventLiveData<Unit>()

    private var selectionEvent = SingleEventLiveData<Unit>()

    private var errorEvent = SingleEventLiveData<Unit>()

    /**
     * Switches the inner tabs to list mode before setting the label, so the text is shown with the
     * list view.
     */
    fun setInnerTabLabel(labelString: String){
        innerTabsState.showList()
        innerTabsState.setJournalText(labelString)
    }

    /**
     * Maps the daily sleep logs to the overview items shown in the UI.
     */
    private fun toDailyOverviewItems(dailySleepLogItems: List<DailySleepLog>): List<DailyOverviewItem> {
        // One overview item per log, keeping the log's date and sessions; night feedings and
        // diapers stay null because only sleep data is loaded here.
        return dailySleepLogItems.map { item ->
            DailyOverviewItem(
                date = item.date,
                overviewEntry = item.sessions,
                nightFeedings = null,
                nightDiapers = null,
                babyName = getBabyName()
            )
        }
    }

    /**
     * Falls back to the current time when no week is selected yet, so callers always get a
     * non-null date.
     */
    override fun getCurrentWeekStart(): Date {
        return getCurrentItem()?.weekStart ?: Date()
    }

    /**
     * Loads the current week from its start up to now rather than to the week's end, so no future
     * days are requested.
     */
    override fun loadInitialWeeklyOverviewItems() {
        val weekStart = DateUtils.currentWeekStartCalendar().time
        val currentWeekStart = DateUtils.inTimeZone(weekStart, getTimeZone())
        val currentDate = DateUtils.inTimeZone(Date(), getTimeZone())
        // The calendars are set from the unconverted week start and end, while the selected range
        // and the fetch use the time-zone-adjusted dates.
        setStartCalendar(DateUtils.currentWeekStartCalendar())
        setEndCalendar(DateUtils.currentWeekEndCalendar())
        setSelectedWeekRange(Pair(currentWeekStart, currentDate))

        viewModelScope.launch(Dispatchers.IO) {
            val result = handleError(handleSuccess(groupedSleepSessions(currentWeekStart, currentDate)) { sleepLogs ->
                if (sleepLogs.isNotEmpty()) {
                    // Position 1 points at the real week, because index 0 holds the dummy for the
                    // previous week.
                    setCurrentPosition(1)
                    val dailyItems =toDailyOverviewItems(sleepLogs)
                    val initialItems= mutableListOf(WeeklySleepingItem.createDummy(DateUtils.previousWeekStart(currentWeekStart)),WeeklySleepingItem(currentWeekStart, dailyItems))
                    setWeeklyItems(initialItems)
                    logItemsState("loadInitialWeeklyOverviewItems")
                    onWeeklyItemsUpdated()
                }
                // Loading is cleared on any successful fetch, even when the logs are empty and no
                // items were set.
                setLoading(false)
            }) {
                Logger.logError(
                    TAG, "loadInitialWeeklyOverviewItems loading error"
                )
            }
            // The collected state is reduced to a unit state, so observers of the shared flow only
            // learn loading, success or error, not the data.
            collectInto(result.map { it.toUnitState() }, JournalingOverviewBaseViewModel.overviewStateFlow)
        }
    }


    /**
     * Rebuilds the window around the chosen week: previous-week dummy, the loaded week, and a
     * next-week dummy when that next week has already begun.
     */
    override fun loadItemsForSelectedDate(
        startOfWeek: Date, endOfWeek: Date
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = handleError(handleSuccess(groupedSleepSessions(startOfWeek, endOfWeek)) { sleepLogs ->
                if (sleepLogs.isNotEmpty()) {
                    val dailyItems = toDailyOverviewItems(sleepLogs)
                    val weekStart = DateUtils.currentWeekStartCalendar().time
                    val currentWeekStart = DateUtils.inTimeZone(weekStart, getTimeZone())
                    val items = mutableListOf<WeeklySleepingItem>()
                    items.add(WeeklySleepingItem.createDummy(DateUtils.previousWeekStart(startOfWeek)))
                    items.add(WeeklySleepingItem(startOfWeek, dailyItems))

                    // Add a placeholder for the next week if it has already started
                    val futureWeekStartWithoutTimeZone = DateUtils.nextWeekStart(startOfWeek)
                    // For example, if startOfWeek is two weeks back, its next week start is last
                    // week's start, which is not after the current week start, so a dummy is
                    // added; if startOfWeek is the current week, the next start lies in the future
                    // and none is added.
                    val shouldAddFuturePrediction =
                        futureWeekStartWithoutTimeZone.time <= currentWeekStart.time
                    if (shouldAddFuturePrediction) {
                        items.add(
                            WeeklySleepingItem.createDummy(
                                DateUtils.nextWeekStart(
                                    startOfWeek
                                )
                            )
                        )
                    }
                    // Empty logs skip this block, so the previously shown weeks and position stay
                    // as they were.
                    setCurrentPosition(1)
                    setWeeklyItems(items)
                    onWeeklyItemsUpdated()
                    logItemsState("loadItemsForSelectedDate")

                }
            }) {
                Logger.logError(
                    TAG, "loadItemsForSelectedDate loading error"
                )
                // Lets the base class react to the failed week; the initial load has no such call.
                onWeekLoadFailed(startOfWeek)
            }
            collectInto(result.map { it.toUnitState() }, JournalingOverviewBaseViewModel.overviewStateFlow)
        }
    }

    /**
     * Refills the daily list instead of leaving it empty: mapped days of the current week, or a
     * set of empty day entries when no week is current.
     */
    override fun clearDailyOverviewItems() {
        getDailyOverviewItems().clear()
        val currentWeeklyItems = getCurrentItem()?.items
        if (currentWeeklyItems != null) {
            getDailyOverviewItems().addAll(JournalingMapperUtils.mapDailyOverviewItems(currentWeeklyItems))
        } else {
            getDailyOverviewItems().addAll(JournalingMapperUtils.createEmptyDailyOverviewItems())
        }
        // The notification is sent only after the list is fully refilled, so observers never see
        // it half built.
        getDailyOverviewUpdates().notifyChanged()
    }

    /**
     * Only days whose mapped entries are non-empty get a summary row, so a week without logged
     * sleep yields an empty summary.
     */
    override fun createWeeklySummaryItems(){
        getWeeklySummaryItems().clear()
        // Build the summary entries for each day of the current week
        getCurrentItem()?.items?.forEach { item ->
            val itemSummaryList = JournalingMapperUtils.mapToWeeklySummaryEntries(item)
            if (itemSummaryList.isNotEmpty()) {
                getWeeklySummaryItems().add(
                    WeeklySummaryItem(
                        WeeklySummaryTimeHeaderItem(item.date),
                        itemSummaryList
                    )
                )
                /// Sort items descending for newest-first display in summary
                val list = getWeeklySummaryItems()
                if (list.size > 1) {
                    // The cast holds because every header added above is built as a
                    // WeeklySummaryTimeHeaderItem; the list is sorted again after each add, so it
                    // ends newest first.
                    list.sortByDescending { (it.header as WeeklySummaryTimeHeaderItem).date }
                }
            }
        }
    }

    override fun onSelectionCleared() {
        //Do nothing
    }

    override fun createPlaceholderItem(date: Date): WeeklySleepingItem {
        return WeeklySleepingItem.createDummy(date)
    }

    override fun createWeeklyItem(date: Date, items: List<DailyOverviewItem>): WeeklySleepingItem {
        return WeeklySleepingItem(date, items)
    }

    /**
     * Writes the position and, per week, its index, start, day count and dummy flag, for tracing
     * how each load changed the window.
     */
    fun logItemsState(message: String) {
        Logger.logInfo(
            TAG,
            message + " with current position = ${getCurrentPosition()}"
        )
        getWeeklyItems().value.forEachIndexed { index, item ->
            Logger.logInfo(
                TAG,
                "index = $index, weekStart = ${item.weekStart}, size = ${item.items.size}, dummy = ${item.isDummy}",
                null,
                false
            )
        }
    }

    /**
     * Reloads only the current item with fresh data.
     * Other weeks are kept as they are.
     */
    override fun reloadCurrentItem(weeklyOverviewItem: WeeklySleepingItem) {
        val weekStart = weeklyOverviewItem.weekStart
        // Ensure week end is not in the future
        val currentDate = DateUtils.inTimeZone(Date(), getTimeZone())
        val weekEndDate = DateUtils.inTimeZone(DateUtils.addDays(weekStart, 6), getTimeZone())
        // Clamps the range end to now: for a week that started two days ago the end is the current
        // time, while for a past week it is six days after its start.
        val weekEnd = if (currentDate.before(weekEndDate)) currentDate else weekEndDate

        // Update boundaries for the specific week
        setStartCalendar(Calendar.getInstance().apply { time = weekStart })

        setEndCalendar(Calendar.getInstance().apply { time = weekEnd })

        setSelectedWeekRange(Pair(weekStart, weekEnd))

        // Load data only for this specific week
        viewModelScope.launch(Dispatchers.IO) {
            val result = handleError(handleSuccess(groupedSleepSessions(weekStart, weekEnd)) { sleepLogs ->
                if (sleepLogs.isNotEmpty()) {
                    logItemsState("reloadCurrentItem before")
                    val dailyItems = toDailyOverviewItems(sleepLogs)
                    val updatedItems = mutableListOf<WeeklySleepingItem>()

                    // Replace only the current item with fresh data, keep all other items as they are
                    getWeeklyItems().value.forEachIndexed { index, item ->
                        if (index != getCurrentPosition()) {
                            updatedItems.add(index, item) // Keep other weeks unchanged
                        } else {
                            updatedItems.add(
                                getCurrentPosition(), WeeklySleepingItem(
                                    weekStart = weekStart, items = dailyItems
                                )
                            ) // Replace current item with fresh data
                        }
                    }

                    // On empty logs this is skipped, so the stale week stays in place.
                    setWeeklyItems(updatedItems)
                    onWeeklyItemsUpdated()
                    logItemsState("reloadCurrentItem after")
                }
            }) {
                Logger.logError(
                    TAG, "reloadCurrentItem loading error"
                )
            }
            collectInto(result.map { it.toUnitState() }, JournalingOverviewBaseViewModel.overviewStateFlow)
        }
    }

    /**
     * Same clamped range as reloadCurrentItem, but the list update is delegated to the base
     * updateWeeklyItem, with replace deciding how the week is merged.
     */
    override fun reloadItem(weeklyOverviewItem: WeeklySleepingItem, replace: Boolean) {
        val weekStart = weeklyOverviewItem.weekStart
        // Ensure week end is not in the future
        val currentDate = DateUtils.inTimeZone(Date(), getTimeZone())
        val weekEndDate = DateUtils.inTimeZone(DateUtils.addDays(weekStart, 6), getTimeZone())
        val weekEnd = if (currentDate.before(weekEndDate)) currentDate else weekEndDate

        // Update boundaries for the new week
        setStartCalendar(Calendar.getInstance().apply { time = weekStart })

        setEndCalendar(Calendar.getInstance().apply { time = weekEnd })

        setSelectedWeekRange(Pair(weekStart, weekEnd))

        viewModelScope.launch(Dispatchers.IO) {
            val result = handleError(handleSuccess(groupedSleepSessions(weekStart, weekEnd)) { sleepLogs ->
                val dailyItems = toDailyOverviewItems(sleepLogs)
                // The daily items are mapped before the check, but the base list is only updated
                // when logs were returned.
                if (sleepLogs.isNotEmpty()) {
                    logItemsState("reloadItem before")
                    updateWeeklyItem(replace, weekStart, dailyItems)
                    logItemsState("reloadItem after")
                }
            }) {
                Logger.logError(
                    TAG, "reloadItem loading error"
                )
                // On failure the week is still passed to the base with an empty day list and true
                // as the last argument, unlike the empty-success case, which changes nothing.
                updateWeeklyItem(replace, weekStart, mutableListOf(), true)
            }
            collectInto(result.map { it.toUnitState() }, JournalingOverviewBaseViewModel.overviewStateFlow)
        }
    }

}
