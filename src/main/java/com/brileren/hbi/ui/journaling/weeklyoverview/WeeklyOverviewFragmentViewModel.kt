/*
 * Feeds a week-by-week pager of journal sessions and the summary list for the week on screen. The
 * pager's weeks live in a StateFlow list, with currentPosition marking the visible one;
 * placeholder ("dummy") weeks stand for neighbours not yet fetched. Selecting an edge placeholder
 * fetches that week and grows the list, while choosing a date range rebuilds a short list around
 * the chosen week. Every fetch runs getDailyOverviewItems.streamItems on Dispatchers.Default and
 * cancels the previous loadJob first. After each list change, updateCurrentWeekView copies the
 * visible week into currentWeeklyOverviewItem, rebuilds weeklySummaryItems, resets both calendars
 * and posts summaryItemsCreatedEvent.
 */
package com.brileren.hbi.ui.journaling.weeklyoverview

import androidx.lifecycle.viewModelScope
import com.brileren.hbi.networking.model.CommonDataBaby
import com.brileren.hbi.ui.journaling.baseoverview.JournalingOverviewBaseViewModel
import com.brileren.hbi.ui.journaling.dailyoverview.interactors.GetDailyOverviewItems
import com.brileren.hbi.ui.journaling.dailyoverview.model.DailyOverviewItem
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData
import com.brileren.hbi.ui.journaling.mapper.JournalingMapperUtils
import com.brileren.hbi.ui.journaling.weeklyoverview.model.WeeklyOverviewItem
import com.brileren.hbi.ui.journaling.weeklysummary.model.WeeklySummaryItem
import com.brileren.hbi.ui.journaling.weeklysummary.model.WeeklySummaryTimeHeaderItem
import com.brileren.hbi.utils.SingleEventLiveData
import com.brileren.hbi.utils.collectInto
import com.brileren.hbi.utils.onViewStateError
import com.brileren.hbi.utils.onViewStateSuccess
import com.hbi.core.logger.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class WeeklyOverviewFragmentViewModel @Inject constructor(private val getDailyOverviewItems: GetDailyOverviewItems,
                                                          private val commonDataBaby: CommonDataBaby
) : JournalingOverviewBaseViewModel() {

    /**
     * Reading this before any load or showEmptyWeek throws, which is why getCurrentOrDefaultItem
     * checks isInitialized. It is written by updateCurrentWeekView and showEmptyWeek.
     */
    lateinit var currentWeeklyOverviewItem: WeeklyOverviewItem
    /**
     * Starts at the current week's bounds. Later it is reset to the shown week's start and its
     * capped end, or to the raw dates passed to onDateRangeSelected.
     */
    var startCalendar : Calendar = com.brileren.hbi.utils.DateUtils.currentWeekStartCalendar()
    var endCalendar : Calendar = com.brileren.hbi.utils.DateUtils.currentWeekEndCalendar()
    /**
     * Rebuilt in place from background coroutines, so observers should read it only after
     * summaryItemsCreatedEvent fires.
     */
    val weeklySummaryItems : ArrayList<WeeklySummaryItem> = arrayListOf()

    //Session details visibility data
    var sessionVisibilityState = SessionVisibilityStateData()

    /**
     * Fired only when a date-range selection finds an already loaded week, so the pager can scroll
     * to currentPosition.
     */
    private val _navigateToCurrentItem: SingleEventLiveData<Unit> by lazy { SingleEventLiveData() }
    val navigateToCurrentItemEvent : SingleEventLiveData<Unit>
        get() = _navigateToCurrentItem
    private val _summaryItemsCreated: SingleEventLiveData<Unit> by lazy { SingleEventLiveData() }
    val summaryItemsCreatedEvent : SingleEventLiveData<Unit>
        get() = _summaryItemsCreated
    /**
     * Index into weeklyOverviewItems.value. updateCurrentWeekView reads the element at this index,
     * so it must stay within the list's bounds whenever that method runs.
     */
    var currentPosition = 0
    /**
     * Ordered oldest week first. Index 0 is a placeholder for the week before the earliest loaded
     * one.
     */
    private val weeklyOverviewItems = MutableStateFlow<List<WeeklyOverviewItem>>(emptyList())
    val weeklyOverviewItemsState: StateFlow<List<WeeklyOverviewItem>>
        get() = weeklyOverviewItems
    /**
     * Captured once at construction. loadWeeklyItems compares it with the live baby state to
     * detect a changed day start.
     */
    private var babyDayStart = commonDataBaby.babyState.value.dayStart
    /**
     * The range last requested. It is reused with the new day start when that setting changes.
     */
    private var dateRange : Pair<Date,Date> = Pair(startCalendar.time, endCalendar.time)
    /**
     * Cleared only after the initial load returns at least one day, so an empty or failed first
     * load is retried on the next loadWeeklyItems.
     */
    var isInitialLoad = true
    /** The running load; a new load cancels it, so an older week's stream no longer rebuilds the list. */
    private var loadJob: Job? = null

    /**
     * Before any data arrives, this gives an empty item for the current week, with the baby's day
     * start applied.
     */
    fun getCurrentOrDefaultItem() : WeeklyOverviewItem {
        //This handles data not loaded situations
        return if (::currentWeeklyOverviewItem.isInitialized)
            currentWeeklyOverviewItem
        else
        {
            val beginAt =
                com.brileren.hbi.utils.DateUtils.applyDayStart(com.brileren.hbi.utils.DateUtils.currentWeekStartCalendar().time, babyDayStart)
            WeeklyOverviewItem(
                beginAt,
                listOf()
            )
        }
    }

    /**
     * Days whose timeline comes back empty are skipped. Re-sorting after each add leaves the list
     * newest first; for example, days added in the order Mon, Wed, Tue end up as Wed, Tue, Mon.
     * Every item added here carries a WeeklySummaryTimeHeaderItem, which the cast in the sort
     * relies on.
     */
    private fun createWeeklySummaryItems() {
        weeklySummaryItems.clear()
        currentWeeklyOverviewItem.items.forEach { dailyOverviewItem ->
            val timelineItems =
                JournalingMapperUtils.createTimelineItems(dailyOverviewItem)
            if (timelineItems.isNotEmpty()) {
                weeklySummaryItems.add(
                    WeeklySummaryItem(
                        WeeklySummaryTimeHeaderItem(dailyOverviewItem.sessionStartTime),
                        timelineItems
                    )
                )

                //Sort the summary items descending as last session should be displayed first
                if (weeklySummaryItems.size > 1) {
                    weeklySummaryItems.sortByDescending { (it.headerItem as WeeklySummaryTimeHeaderItem).sessionStartTime }
                }
            }
        }
    }

    /**
     * Fetches the current week up to now and lays out two entries: a placeholder for the previous
     * week and the loaded week. There is no next-week placeholder because no week after the
     * current one exists yet.
     */
    private fun loadInitialWeeklyOverviewItems() {
        Logger.log(TAG, "loadInitialWeeklyOverviewItems")
        val startOfWeek = com.brileren.hbi.utils.DateUtils.applyDayStart(com.brileren.hbi.utils.DateUtils.currentWeekStartCalendar().time, babyDayStart)
        // The range ends at today with the day start applied, not at the end of the week.
        val endOfWeek = com.brileren.hbi.utils.DateUtils.applyDayStart(Date(), babyDayStart)
        startCalendar = com.brileren.hbi.utils.DateUtils.currentWeekStartCalendar()
        endCalendar = com.brileren.hbi.utils.DateUtils.currentWeekEndCalendar()
        dateRange = Pair(startOfWeek, endOfWeek)
        // Runs on Dispatchers.Default, so the flows are set from a background thread and LiveData
        // events are sent with postValue. _navigateToCurrentItem.value = Unit is the exception, and it is
        // only invoked from onDateRangeSelected on the caller's thread.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.Default) {
            getDailyOverviewItems.streamItems(startOfWeek, endOfWeek)
                .onViewStateSuccess { dailyItems ->
                    Logger.log(TAG, "loadInitialWeeklyOverviewItems onViewStateSuccess list size = "+dailyItems.size)
                    // An empty result leaves the list and position unchanged, and isInitialLoad
                    // set, so the next call loads again.
                    if (dailyItems.isNotEmpty()) {
                        // Index 1 is the loaded current week; index 0 is the previous-week
                        // placeholder.
                        currentPosition = 1
                        weeklyOverviewItems.value = listOf(
                            WeeklyOverviewItem.createDummy(com.brileren.hbi.utils.DateUtils.previousWeekStart(startOfWeek)),
                            WeeklyOverviewItem(startOfWeek,dailyItems,sessionVisibilityState)
                        )
                        logWeeklyItems("loadInitialWeeklyOverviewItems")
                        updateCurrentWeekView()
                        isInitialLoad = false
                    }
                }
                .onViewStateError {
                    // On error only the summary is emptied; the list and currentPosition keep
                    // their previous values.
                    showEmptyWeek(startOfWeek)
                }.map { weeklyOverviewItemsViewState ->
                    weeklyOverviewItemsViewState.toUnitState()
                }.collectInto(viewState)
        }
    }

    /**
     * Rebuilds the list around the chosen week. A next-week placeholder is added only when that
     * week does not start after the current week. For example, a week two weeks back gets a
     * placeholder for last week, while the current week gets none. An empty result changes
     * nothing.
     */
    private fun loadItemsForSelectedDate(startOfWeek: Date, endOfWeek: Date) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.Default)  {
            getDailyOverviewItems.streamItems(startOfWeek, endOfWeek)
                .onViewStateSuccess { dailyItems ->
                    Logger.log(TAG, "loadItemsForSelectedDate onViewStateSuccess list size = "+dailyItems.size)
                    if (dailyItems.isNotEmpty()) {
                        // The start of the current week, used as the latest week a placeholder may
                        // point at.
                        val beginAt = com.brileren.hbi.utils.DateUtils.applyDayStart(com.brileren.hbi.utils.DateUtils.currentWeekStartCalendar().time, babyDayStart)
                        val finalWeeklyItems = arrayListOf<WeeklyOverviewItem>()
                        finalWeeklyItems.add(0,
                            WeeklyOverviewItem.createDummy(com.brileren.hbi.utils.DateUtils.previousWeekStart(startOfWeek))
                        )
                        finalWeeklyItems.add(1, WeeklyOverviewItem(startOfWeek,dailyItems,sessionVisibilityState) )
                        if (com.brileren.hbi.utils.DateUtils.nextWeekStart(startOfWeek).time <= beginAt.time) finalWeeklyItems.add(2, WeeklyOverviewItem.createDummy(com.brileren.hbi.utils.DateUtils.nextWeekStart(startOfWeek)))
                        currentPosition = 1
                        weeklyOverviewItems.value = finalWeeklyItems
                        updateCurrentWeekView()
                        logWeeklyItems("loadItemsForSelectedDate")
                    }
                }
                .onViewStateError {
                    // showDummyWeeks runs after this and calls updateCurrentWeekView, so it sets
                    // the final currentWeeklyOverviewItem to a placeholder for the chosen week.
                    showEmptyWeek(startOfWeek)

                    //Create week selection dummy items if loading fails
                    showDummyWeeks(startOfWeek)
                }.map { weeklyOverviewItemsViewState ->
                    weeklyOverviewItemsViewState.toUnitState()
                }.collectInto(viewState)
        }
    }

    /**
     * Writes the position and one line per week to the log.
     */
    private fun logWeeklyItems(message: String) {
        Logger.log(TAG, message+" with current position = "+currentPosition)
        weeklyOverviewItems.value.forEachIndexed { index, weeklyOverviewItem ->
            Logger.log(TAG, "index = "+index+", weekStart = "+weeklyOverviewItem.weekStart+", size = "+weeklyOverviewItem.items.size+", dummy = "+weeklyOverviewItem.dummy, report = false)
        }
    }

    /**
     * The end date is whichever comes first: today or six days after the week start, both with the
     * day start applied. For example, a week starting Monday, viewed on Wednesday, ends Wednesday;
     * a past week ends on its Sunday. postValue is used because this runs from Default-dispatcher
     * coroutines as well as the main thread.
     */
    private fun updateCurrentWeekView() {
        currentWeeklyOverviewItem = weeklyOverviewItems.value[currentPosition]
        createWeeklySummaryItems()
        _summaryItemsCreated.postValue(Unit)

        val startOfWeek = currentWeeklyOverviewItem.weekStart
        val endOfWeek = minOf(com.brileren.hbi.utils.DateUtils.applyDayStart(Date(),babyDayStart), com.brileren.hbi.utils.DateUtils.applyDayStart(com.brileren.hbi.utils.DateUtils.addDays(startOfWeek, 6),
            babyDayStart))

        startCalendar = Calendar.getInstance()
        startCalendar.time = startOfWeek
        endCalendar = Calendar.getInstance()
        endCalendar.time = endOfWeek
    }

    /**
     * Uses the same three-slot layout as loadItemsForSelectedDate, but the selected week is also a
     * placeholder, so selecting it later triggers reloadCurrentItem.
     */
    private fun showDummyWeeks(startOfWeek: Date) {
        Logger.log(TAG, "setDummyState for "+startOfWeek)
        val beginAt = com.brileren.hbi.utils.DateUtils.applyDayStart(com.brileren.hbi.utils.DateUtils.currentWeekStartCalendar().time, babyDayStart)
        val finalWeeklyItems = arrayListOf<WeeklyOverviewItem>()
        finalWeeklyItems.add(0,
            WeeklyOverviewItem.createDummy(com.brileren.hbi.utils.DateUtils.previousWeekStart(startOfWeek))
        )
        finalWeeklyItems.add(1, WeeklyOverviewItem.createDummy( startOfWeek) )
        if (com.brileren.hbi.utils.DateUtils.nextWeekStart(startOfWeek).time <= beginAt.time) finalWeeklyItems.add(2, WeeklyOverviewItem.createDummy(com.brileren.hbi.utils.DateUtils.nextWeekStart(startOfWeek)))
        currentPosition = 1
        weeklyOverviewItems.value = finalWeeklyItems
        updateCurrentWeekView()
    }

    /**
     * Changes only currentWeeklyOverviewItem and the summary. The pager list and currentPosition
     * are left alone, so the two can disagree until the next updateCurrentWeekView.
     */
    fun showEmptyWeek(startOfTheWeek : Date) {
        currentWeeklyOverviewItem = WeeklyOverviewItem(
            com.brileren.hbi.utils.DateUtils.applyDayStart(startOfTheWeek, babyDayStart),
            listOf()
        )
        weeklySummaryItems.clear()
        _summaryItemsCreated.postValue(Unit)
    }

    /**
     * The first call runs the initial load. Later calls refetch the stored range if the baby's day
     * start changed, and otherwise just refresh the current week from the cached list.
     */
    fun loadWeeklyItems() {

        if (isInitialLoad) loadInitialWeeklyOverviewItems() else {
            if (babyDayStart != commonDataBaby.babyState.value.dayStart) {
                // Baby day start has changed, load new items based on the new baby day start time
                Logger.log(TAG, "loadWeeklyItems Baby day start has changed to " +commonDataBaby.babyState.value.dayStart)
                babyDayStart = commonDataBaby.babyState.value.dayStart

                // Both ends of the stored range are shifted to the new day start before the
                // refetch.
                val startDate = com.brileren.hbi.utils.DateUtils.applyDayStart(dateRange.first, babyDayStart)
                val endDate = com.brileren.hbi.utils.DateUtils.applyDayStart(dateRange.second, babyDayStart)
                dateRange = Pair(startDate,endDate)
                loadItemsForSelectedDate(dateRange.first, dateRange.second)
            } else updateCurrentWeekView()
        }
    }

    /**
     * The start gets the day start, and the end is capped at today. The calendars, though, take
     * the raw dates as given. A cached week is matched by exact weekStart equality with the
     * adjusted start date.
     */
    fun onDateRangeSelected(startDate: Date, endDate: Date) {

        var updatedStartDate = com.brileren.hbi.utils.DateUtils.applyDayStart(startDate,babyDayStart)
        val updatedEndDate = minOf(com.brileren.hbi.utils.DateUtils.applyDayStart(Date(), babyDayStart),
            com.brileren.hbi.utils.DateUtils.applyDayStart(endDate, babyDayStart))
        startCalendar = Calendar.getInstance()
        startCalendar.time = startDate
        endCalendar = Calendar.getInstance()
        endCalendar.time = endDate

        dateRange = Pair(updatedStartDate,updatedEndDate)

        val cachedPosition = weeklyOverviewItems.value.indexOfFirst { weeklyOverviewItem ->
                weeklyOverviewItem.weekStart == updatedStartDate
            }

        // A cached week is shown without a fetch and the pager is told to scroll to it. Otherwise,
        // and for a cached placeholder, a fresh three-item list is built around the selected week.
        if (cachedPosition != -1 && !weeklyOverviewItems.value[cachedPosition].dummy) {
           Logger.log(TAG, "onDateRangeSelected navigate to cached item position = "+cachedPosition)
            currentPosition = cachedPosition
            updateCurrentWeekView()
            // Set with value rather than postValue, so this method must be called on the main
            // thread.
            _navigateToCurrentItem.value = Unit
        }
        else loadItemsForSelectedDate(updatedStartDate,updatedEndDate)
    }

    /**
     * Selecting the same position does nothing. A placeholder at either end is fetched with
     * reloadItem, and the method returns without moving currentPosition; insertWeekItems sets it
     * when the data arrives. A placeholder in the middle starts reloadCurrentItem and still falls
     * through, so the placeholder is shown until the fetch lands. In a one-item list, position 0
     * takes the first branch.
     */
    fun onItemSelected(position: Int) {
        Logger.log(TAG, "onItemSelect position = "+position)

        if (currentPosition == position) return

        val weeklyOverviewItem = weeklyOverviewItems.value[position]
            if (position == 0) {
                if (weeklyOverviewItem.dummy) {
                    reloadItem(weeklyOverviewItem, true)
                    return
                }
            }
            else if (position == weeklyOverviewItems.value.size - 1){
                if (weeklyOverviewItem.dummy) {
                    reloadItem(weeklyOverviewItem, false)
                    return
                }
            }
            else if (weeklyOverviewItem.dummy) reloadCurrentItem(weeklyOverviewItem)
        currentPosition = position
        updateCurrentWeekView()
    }

    /**
     * Fetches one week and swaps it into the list at its existing index, adding no new
     * placeholders. An empty result leaves the placeholder in place; an error only empties the
     * summary.
     */
    fun reloadCurrentItem(weeklyOverviewItem: WeeklyOverviewItem) {

        val startOfWeek = weeklyOverviewItem.weekStart
        val endOfWeek = minOf(com.brileren.hbi.utils.DateUtils.applyDayStart(Date(),babyDayStart),
            com.brileren.hbi.utils.DateUtils.applyDayStart(com.brileren.hbi.utils.DateUtils.addDays(startOfWeek, 6), babyDayStart)
        )

        startCalendar = Calendar.getInstance()
        startCalendar.time = startOfWeek
        endCalendar = Calendar.getInstance()
        endCalendar.time = endOfWeek

        dateRange = Pair(startOfWeek,endOfWeek)
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.Default) {
            getDailyOverviewItems.streamItems(startOfWeek, endOfWeek)
                .onViewStateSuccess { dailyItems ->
                    Logger.log(TAG, "reloadCurrentItem onViewStateSuccess list size = "+dailyItems.size)
                    if (dailyItems.isNotEmpty()) {
                        logWeeklyItems("reloadCurrentItem before")
                        val finalWeeklyItems = arrayListOf<WeeklyOverviewItem>()
                        // Copies the list in order and swaps only the fetched week's element, wherever
                        // the user has moved while the fetch ran.
                        weeklyOverviewItems.value.forEachIndexed { index, weeklyItem ->
                            if (weeklyItem.weekStart != startOfWeek) finalWeeklyItems.add(index, weeklyItem) else finalWeeklyItems.add(
                                index, WeeklyOverviewItem(startOfWeek,dailyItems, sessionVisibilityState)
                            )
                        }
                        weeklyOverviewItems.value = finalWeeklyItems
                        updateCurrentWeekView()
                        logWeeklyItems("reloadCurrentItem after")
                    }
                }
                .onViewStateError {
                   showEmptyWeek(startOfWeek)
                }.map { weeklyOverviewItemsViewState ->
                    weeklyOverviewItemsViewState.toUnitState()
                }.collectInto(viewState)
        }
    }

    /**
     * When add is true the week is inserted at the front (an earlier week); otherwise it goes at
     * the end. A successful fetch and an error both go through insertWeekItems, but an empty
     * result changes nothing.
     */
    fun reloadItem(weeklyOverviewItem: WeeklyOverviewItem, add : Boolean) {

        val startOfWeek = weeklyOverviewItem.weekStart
        val endOfWeek = minOf(com.brileren.hbi.utils.DateUtils.applyDayStart(Date(),babyDayStart),
            com.brileren.hbi.utils.DateUtils.applyDayStart(com.brileren.hbi.utils.DateUtils.addDays(startOfWeek, 6), babyDayStart)
        )
        startCalendar = Calendar.getInstance()
        startCalendar.time = startOfWeek
        endCalendar = Calendar.getInstance()
        endCalendar.time = endOfWeek
        dateRange = Pair(startOfWeek,endOfWeek)
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.Default) {
            getDailyOverviewItems.streamItems(startOfWeek, endOfWeek)
            .onViewStateSuccess { dailyItems ->
                Logger.log(TAG, "reloadItem onViewStateSuccess list size = "+dailyItems.size)
                if (dailyItems.isNotEmpty()) {
                    logWeeklyItems("reloadItem before")
                    insertWeekItems(add, startOfWeek, dailyItems)
                    logWeeklyItems("reloadItem after")
                }
            }
            .onViewStateError {
                Logger.log(TAG, "Error on reload for week "+startOfWeek.toString())

                //Error case in prev/next scroll. Show empty state and add dummy item
                //to this week for reloading if required
                showEmptyWeek(startOfWeek)
                // A placeholder is inserted for the failed week, so selecting it again retries the
                // fetch.
                insertWeekItems(add, startOfWeek, listOf())
                }.map { weeklyOverviewItemsViewState ->
                    weeklyOverviewItemsViewState.toUnitState()
                }.collectInto(viewState)
        }
    }

    /**
     * The list must not be empty, since both branches take a subList that drops one end. With
     * addToStart, the old front placeholder is replaced by a placeholder for the week before plus
     * the loaded week; for example, [P(w-1), W(w)] loading w-1 becomes [P(w-2), W(w-1), W(w)].
     * Otherwise the last element is dropped, the loaded week is appended, and a next placeholder
     * follows if allowed; for example, [P, W(w-3), P(w-2)] becomes [P, W(w-3), W(w-2), P(w-1)].
     */
    fun insertWeekItems(addToStart: Boolean, startOfWeek: Date, items: List<DailyOverviewItem>) {
        val finalWeeklyItems = arrayListOf<WeeklyOverviewItem>()
        val weeklyOverviewItemList = this@WeeklyOverviewFragmentViewModel.weeklyOverviewItems.value
        if (addToStart) {
            finalWeeklyItems.add(0, WeeklyOverviewItem.createDummy(com.brileren.hbi.utils.DateUtils.previousWeekStart(startOfWeek)))
            if (items.isEmpty()) {
                finalWeeklyItems.add(1, WeeklyOverviewItem.createDummy(startOfWeek) )
            }
            else
                finalWeeklyItems.add(1, WeeklyOverviewItem(startOfWeek,items, sessionVisibilityState) )

            // This assumes index 0 held the placeholder being replaced, and keeps everything after
            // it.
            finalWeeklyItems.addAll(weeklyOverviewItemList.subList(1, weeklyOverviewItemList.size))
        } else {
            val beginAt = com.brileren.hbi.utils.DateUtils.applyDayStart(com.brileren.hbi.utils.DateUtils.currentWeekStartCalendar().time, babyDayStart)
            finalWeeklyItems.addAll(weeklyOverviewItemList.subList(0, weeklyOverviewItemList.size-1))
            if (items.isEmpty()) {
                finalWeeklyItems.add( WeeklyOverviewItem.createDummy( startOfWeek) )
            } else
                finalWeeklyItems.add(WeeklyOverviewItem(startOfWeek,items, sessionVisibilityState) )

            //Add a dummy for the next week if it does not start after the current week
            if (com.brileren.hbi.utils.DateUtils.nextWeekStart(startOfWeek).time <= beginAt.time) finalWeeklyItems.add(WeeklyOverviewItem.createDummy(com.brileren.hbi.utils.DateUtils.nextWeekStart(startOfWeek)))
        }

        //Set the position to the current week to be accurate.
        currentPosition =
            finalWeeklyItems.indexOfFirst { weeklyOverviewItem ->
                weeklyOverviewItem.weekStart == startOfWeek
            }

        // The list is published after currentPosition points at the inserted week, so
        // updateCurrentWeekView reads that week.
        this@WeeklyOverviewFragmentViewModel.weeklyOverviewItems.value = finalWeeklyItems
        updateCurrentWeekView()
    }
}
