/*
 * Keeps a sliding window of per-day overview items for a day pager, loaded in chunks around a
 * selected date and aligned to the baby's configured day start. Chunks from
 * getDailyOverviewItems.streamItems are merged into overviewItemsState by prepending, appending or
 * replacing the list. After each merge, selectedPosition and currentDailyOverviewItem are pointed
 * back at the selected day. onItemSelected extends the window as the user nears either edge, and
 * onSelectedDate jumps to a calendar date. reloadOnBabyDayStartChange runs the first load and
 * reloads after a day-start change, while pendingSelectedDate stops the same edge chunk from being
 * requested twice.
 */
package com.brileren.hbi.ui.journaling.dailyoverview

import androidx.lifecycle.viewModelScope
import com.brileren.hbi.networking.model.CommonDataBaby
import com.brileren.hbi.ui.journaling.baseoverview.JournalingOverviewBaseViewModel
import com.brileren.hbi.ui.journaling.dailyoverview.interactors.GetDailyOverviewItems
import com.brileren.hbi.ui.journaling.dailyoverview.model.DailyOverviewItem
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData
import com.brileren.hbi.ui.journaling.mapper.JournalingMapperUtils
import com.brileren.hbi.ui.journaling.summary.model.SummaryTimeHeader
import com.brileren.hbi.utils.DateUtils
import com.brileren.hbi.utils.SingleEventLiveData
import com.brileren.hbi.utils.collectInto
import com.brileren.hbi.utils.emitInto
import com.brileren.hbi.utils.onViewStateResult
import com.brileren.hbi.utils.onViewStateSuccess
import com.hbi.core.logger.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

@HiltViewModel
class DailyOverviewFragmentViewModel @Inject constructor(
    private val getDailyOverviewItems: GetDailyOverviewItems,
    private val commonDataBaby: CommonDataBaby
) : JournalingOverviewBaseViewModel() {

    /**
     * Reading this before the first successful load throws, so callers that may run earlier go
     * through currentDate, which checks isInitialized and falls back to the present moment.
     */
    lateinit var currentDailyOverviewItem: DailyOverviewItem
    val currentDate: Date
        get() = if (::currentDailyOverviewItem.isInitialized) currentDailyOverviewItem.date else Date()

    /**
     * An index into overviewItemsState.value; onItemSelected returns early when asked for the
     * position already held here.
     */
    var selectedPosition: Int = 0

    /**
     * Holds the edge date of the chunk that loadItemsBefore or loadItemsAhead is fetching; it is
     * written and read from coroutines on Dispatchers.Default and cleared once either load's flow
     * reports a result.
     */
    @Volatile
    private var pendingSelectedDate: Date? = null

    /**
     * A flat UI list rebuilt by rebuildOverviewItems: one SummaryTimeHeader followed by the mapped
     * entries of a single day.
     */
    val overviewItems = ArrayList<Any>()
    val sessionVisibilityState = SessionVisibilityStateData()
    val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)


    var titleText = ""
    var subtitleText = ""
    var summaryText = ""

    /**
     * A single-event stream that onSelectedDate fires when the chosen date is already cached, so
     * the view can scroll to selectedPosition without a load.
     */
    private val _navigateToCurrentItem by lazy {
        SingleEventLiveData<Unit>()
    }

    /**
     * Holds the cached days in the order the merges build them; only this class writes it, and it
     * is exposed read-only through overviewItemsFlow.
     */
    private val overviewItemsState: MutableStateFlow<List<DailyOverviewItem>> = MutableStateFlow(emptyList())
    val overviewItemsFlow: StateFlow<List<DailyOverviewItem>>
        get() = overviewItemsState

    val navigateEvent: SingleEventLiveData<Unit>
        get() = _navigateToCurrentItem

    /**
     * Captured once at construction; reloadOnBabyDayStartChange compares it with the live value to
     * detect a change, and every date normalisation in this class uses it.
     */
    private var babyDayStart: Int = commonDataBaby.babyState.value.dayStart

    @Volatile
    private var currentItemDate: Date = Date()

    /**
     * Becomes false only inside the success block of the first load, so reloadOnBabyDayStartChange
     * keeps routing to the initial load until then.
     */
    var isInitialLoad: Boolean = true

    private fun loadInitialDailyOverviewItems() {
        Logger.log(TAG, "loadInitialDailyOverviewItems")
        viewModelScope.launch(Dispatchers.Default) {
            // Requests the five days from four days before today through today, both passed
            // through the baby's day start.
            getDailyOverviewItems
                .streamItems(
                    date = DateUtils.addDays(DateUtils.applyDayStart(Date(), babyDayStart), -4),
                    selectedDate = DateUtils.applyDayStart(Date(), babyDayStart),
                    sessionVisibilityState = sessionVisibilityState,
                )
                .onViewStateSuccess({
                    Logger.log(TAG, "onViewStateSuccess list size = ${it.size}")
                    // An empty result leaves the list and selection untouched, but isInitialLoad
                    // is still cleared.
                    if (it.isNotEmpty()) {
                        // last item should correspond to today's date
                        selectedPosition = it.size - 1
                        currentDailyOverviewItem = it.last()
                        Logger.log(TAG, "onViewStateSuccess currentItemPosition = $selectedPosition")
                        overviewItemsState.value = it
                    }
                    isInitialLoad = false
                }).map { it.toUnit() }
                .emitInto(viewState)
        }
    }

    fun reloadOnBabyDayStartChange() {
        if (isInitialLoad) {
            loadInitialDailyOverviewItems()
            return
        }
        // Clearing the list makes loadItemsForSelectedDate treat the cache as empty:
        // lastLoadedDate equals the selected date, the else branch runs, and invalidate stays
        // true, so the window is rebuilt around the current day.
        if (babyDayStart != commonDataBaby.babyState.value.dayStart) {
            Logger.log(TAG, "loadItems Baby day start has changed to ${commonDataBaby.babyState.value.dayStart}")
            babyDayStart = commonDataBaby.babyState.value.dayStart
            val date = DateUtils.applyDayStart(currentDate, babyDayStart)
            overviewItemsState.value = emptyList()
            loadItemsForSelectedDate(date)
        }
    }

    /**
     * Appends a chunk that starts at date, the day after the last cached item, and reaches
     * countAhead days forward.
     */
    private fun loadItemsAhead(
        date: Date,
        countAhead: Int
    ) {
        Logger.log(TAG, "loadItemsAhead date = $date, countAhead = $countAhead")
        viewModelScope.launch(Dispatchers.Default) {
            getDailyOverviewItems
                .streamItems(
                    date = date,
                    selectedDate = DateUtils.addDays(date, countAhead),
                    sessionVisibilityState = sessionVisibilityState
                )
                .onViewStateSuccess( { items ->
                    val updatedList = ArrayList<DailyOverviewItem>()
                    updatedList.addAll(overviewItemsState.value)
                    updatedList.addAll(items)
                    // Looks up the selection by date rather than by index; if neither
                    // currentItemDate nor currentDate is in the list, selectedPosition keeps its
                    // old value.
                    val currentPosition = updatedList.indexOfFirst { it.date == currentItemDate }
                        .takeIf { it != -1 } ?: updatedList.indexOfFirst { it.date == currentDate }
                    if (currentPosition != -1) {
                        selectedPosition = currentPosition
                        currentDailyOverviewItem = updatedList[selectedPosition]
                    }
                    overviewItemsState.value = updatedList

                    Logger.log(TAG, "loadItemsAhead currentItemPosition = $selectedPosition")
                }).map { it.toUnit() }
                .onViewStateResult({ pendingSelectedDate = null })
                .collectInto(viewState)
        }
    }

    /**
     * Prepends the five days that end at date, which is the day before the first cached item.
     */
    private fun loadItemsBefore(date: Date) {
        Logger.log(TAG, "loadItemsBefore date = $date")
        viewModelScope.launch(Dispatchers.Default) {
            getDailyOverviewItems
                .streamItems(
                    date = DateUtils.addDays(date, -4),
                    selectedDate = date,
                    sessionVisibilityState = sessionVisibilityState
                )
                .onViewStateSuccess({ items ->
                    val updatedList = ArrayList<DailyOverviewItem>()
                    updatedList.addAll(items)
                    updatedList.addAll(overviewItemsState.value)
                    // Prepending shifts every cached index by items.size, so the position is
                    // recomputed: a selection at index 2 with five days prepended moves to index
                    // 7.
                    val currentPosition = updatedList.indexOfFirst { it.date == currentItemDate }
                        .takeIf { it != -1 } ?: updatedList.indexOfFirst { it.date == currentDate }
                    if (currentPosition != -1) {
                        selectedPosition = currentPosition
                        currentDailyOverviewItem = updatedList[selectedPosition]
                    }
                    overviewItemsState.value = updatedList

                    Logger.log(TAG, "loadItemsBefore currentItemPosition = $selectedPosition")
                }).map { it.toUnit() }
                .onViewStateResult({ pendingSelectedDate = null })
                .collectInto(viewState)
        }
    }

    /**
     * Loads from four days before date to countAhead days after it; with invalidate the result
     * replaces the cache, otherwise it is placed in front of it.
     */
    private fun loadItemsBeforeAndAhead(
        date: Date,
        countAhead: Int,
        invalidate: Boolean
    ): Job {
        Logger.log(TAG, "loadItemsBeforeAndAheadVm invalidate = $invalidate")
        return viewModelScope.launch(Dispatchers.Default) {
            getDailyOverviewItems
                .streamItems(
                    date = DateUtils.addDays(date, -4),
                    selectedDate = DateUtils.addDays(date, countAhead),
                    sessionVisibilityState = sessionVisibilityState
                )
                .onViewStateSuccess({ items ->
                    if (invalidate) {
                        // Date equality is exact to the millisecond, so this only finds the day
                        // when date carries the same day-start time as the loaded items.
                        val currentPosition = items.indexOfFirst { it.date == date }
                        selectedPosition = currentPosition
                        currentDailyOverviewItem = items[selectedPosition]
                        overviewItemsState.value = items
                    } else {
                        val updatedList = ArrayList<DailyOverviewItem>()
                        updatedList.addAll(items)
                        updatedList.addAll(overviewItemsState.value)
                        val currentPosition = updatedList.indexOfFirst { it.date == date }
                        selectedPosition = currentPosition
                        currentDailyOverviewItem = updatedList[selectedPosition]
                        overviewItemsState.value = updatedList
                    }
                    Logger.log(TAG, "loadItemsBeforeAndAheadVm currentItemPosition = $selectedPosition")
                }).map { it.toUnit() }
                .emitInto(viewState)
        }
    }

    /**
     * Chooses between joining onto the cache and reloading from scratch, based on the first cached
     * item's date.
     */
    private fun loadItemsForSelectedDate(selectedDate: Date) {
        val lastLoadedDate = when (overviewItemsState.value.isEmpty()) {
            true -> selectedDate
            false -> overviewItemsState.value.first().date
        }

        Logger.log(TAG, "loadItemsFroSelectedDate $selectedDate where lastLoadedDate is $lastLoadedDate")
        var invalidate = true // indicating that we will reload all items including selected one
        // Example: the cache starts on day 10 and day 7 is picked. The gap is 3 days, so
        // missingDays = 2 and the load covers days 3 through 9 and joins the cached list without a
        // gap. Gaps beyond that window replace everything with a fresh load reaching 5 days ahead.
        val countAhead = if (selectedDate.before(lastLoadedDate)) {
            // find out how many items are missing between selectedDate and lastLoadedDate
            val missingDays = TimeUnit.MILLISECONDS.toDays(
                lastLoadedDate.time - selectedDate.time
            ).toInt() - 1
            if (missingDays in 0..4) {
                invalidate = false
                missingDays
            } else {
                5
            }
        } else {
            // A date on or after the first cached day, or any date when the cache is empty, loads
            // up to five days ahead but stops at today; for example, a date two days before today
            // gives countAhead 2.
            val daysBetweenNowAndSelectedDate = TimeUnit.MILLISECONDS.toDays(
                DateUtils.applyDayStart(Date(), babyDayStart).time - selectedDate.time
            ).toInt()
            minOf(daysBetweenNowAndSelectedDate, 5)
        }
        loadItemsBeforeAndAhead(selectedDate, countAhead, invalidate)
    }

    /**
     * Updates the selection at once, then decides on a background coroutine whether to extend the
     * window at either edge.
     */
    fun onItemSelected(position: Int) {
        Logger.log(TAG, "onItemSelected selectedPosition = $position")
        if (selectedPosition == position) {
            return
        }
        selectedPosition = position
        currentDailyOverviewItem = overviewItemsState.value[selectedPosition]
        currentItemDate = currentDailyOverviewItem.date
        viewModelScope.launch(Dispatchers.Default) {
            val firstItemDate = overviewItemsState.value.first().date
            val lastItemDate = overviewItemsState.value.last().date
            val lastItemPosition = overviewItemsState.value.lastIndex
            // Skips the request when the neighbour of either edge is already pending, because that
            // chunk is still being loaded.
            if (DateUtils.previousDay(firstItemDate) == pendingSelectedDate
                || DateUtils.nextDay(lastItemDate) == pendingSelectedDate
            ) {
                Logger.log(TAG, "Same date is in loading process")
                return@launch
            }

            when {
                (position <= 3) -> {
                    // A position of 3 or less triggers a backward load of the five days that end
                    // the day before the first item.
                    pendingSelectedDate = DateUtils.previousDay(firstItemDate)
                    loadItemsBefore(date = pendingSelectedDate!!)
                }
                (DateUtils.isToday(lastItemDate) || lastItemPosition == -1) -> {
                    // nothing to do here
                }
                else -> {
                    // Loads ahead only within three positions of the end; e.g. last item three
                    // days before today and countBehind 1 gives countAhead 2, loading up to today.
                    val countBehind = lastItemPosition - position
                    val countAhead = if (countBehind in 0..3) {
                        minOf(
                            TimeUnit.MILLISECONDS.toDays(
                                DateUtils.applyDayStart(Date(), babyDayStart).time - DateUtils.nextDay(lastItemDate).time
                            ).toInt(),
                            5
                        )
                    } else {
                        return@launch // no need to load at this point
                    }
                    pendingSelectedDate = DateUtils.nextDay(lastItemDate)
                    loadItemsAhead(date = pendingSelectedDate!!, countAhead = countAhead)
                }
            }
        }
    }

    /**
     * Normalises the picked time to the day start so it can equal cached item dates; a cached hit
     * only repositions and fires the navigate event.
     */
    fun onSelectedDate(calendar: Calendar) {
        val selectedDate = DateUtils.applyDayStart(calendar.time, babyDayStart)
        val currentPosition = overviewItemsState.value.indexOfFirst {
            it.date == selectedDate
        }
        if (currentPosition != -1) {
            // no need to load items as they are already cached
            Logger.log(TAG, "onSelectedDate navigate to cached item position = $currentPosition")
            selectedPosition = currentPosition
            currentDailyOverviewItem = overviewItemsState.value[selectedPosition]
            _navigateToCurrentItem.value = Unit
        } else {
            loadItemsForSelectedDate(selectedDate)
        }
    }
    /**
     * Each call flips the flag, so calls must come in pairs to return to the starting state.
     */
    fun toggleLoading() {
        loadingState.value = loadingState.value.not()
    }

    /**
     * Rebuilds the UI list from scratch; a null item leaves it empty, otherwise the day's header
     * comes before its mapped entries.
     */
    fun rebuildOverviewItems(overviewItem: DailyOverviewItem?) {
        overviewItems.clear()
        overviewItem?.let { item ->
            overviewItems.add(SummaryTimeHeader(item.date))
            // Convert the overview item into UI items
            overviewItems.addAll(JournalingMapperUtils.mapToUiItems(item))
        }
    }

    companion object
}
