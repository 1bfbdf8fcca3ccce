package com.brileren.hbi.ui.journaling.common.weekly.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brileren.hbi.networking.model.CommonDataBaby
import com.brileren.hbi.ui.journaling.dailyoverview.model.DailyOverviewItem
import com.brileren.hbi.ui.journaling.summary.model.SummaryBaseItem
import com.brileren.hbi.ui.journaling.weeklysummary.model.WeeklySummaryItem
import com.brileren.hbi.utils.DateUtils
import com.brileren.hbi.utils.SingleEventLiveData
import com.hbi.core.TagInterface
import com.hbi.core.logger.Logger
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Base of a journal's weekly view models: the loaded weeks (the current one at [getCurrentPosition]),
 * the selected week's range, its days and its summary rows, and the events its screens follow.
 */
abstract class JournalWeeklyViewModelBase<T : JournalWeeklyViewModelBase.WeeklyItem>(
    private val commonDataBaby: CommonDataBaby,
) : ViewModel(), TagInterface {

    /** A loaded week. */
    interface WeeklyItem {
        val weekStart: Date
        val items: List<DailyOverviewItem>
        val isDummy: Boolean
    }

    /** Tells its observers that a list changed. */
    class Updates : MutableLiveData<Unit>() {
        /**
         * Uses postValue, so any thread may call it; several calls before the main thread runs can
         * merge into one update.
         */
        fun notifyChanged() = postValue(Unit)
    }

    private val weeklyItems = MutableStateFlow<List<T>>(emptyList())
    /**
     * Index into weeklyItems, not checked against its size; getCurrentItem returns null when it
     * points past the list.
     */
    private var currentPosition = 0
    private val dailyOverviewItems = mutableListOf<DailyOverviewItem>()
    private val dailyOverviewUpdates = Updates()
    private val weeklySummaryItems = mutableListOf<WeeklySummaryItem>()
    private var selectedWeekRange: Pair<Date, Date>? = null
    /**
     * Makes requestInitialLoad load only once per view model.
     */
    private var initialLoadRequested = false
    val loading = MutableStateFlow(true)

    /** The summary rows of the selected week. */
    val summaryItems = mutableListOf<SummaryBaseItem>()
    val baby get() = commonDataBaby.babyData.value
    val refreshEvent = SingleEventLiveData<Unit>()
    val weekPickerEvent = SingleEventLiveData<Unit>()
    val summaryUpdatedEvent = SingleEventLiveData<Unit>()
    val title = MutableLiveData<Pair<String, String>>()
    /**
     * Both start at the week around now and change only through setDateRange or the setters.
     */
    var currentStartOfTheWeek: Calendar = DateUtils.currentWeekStartCalendar()
        private set
    var currentEndOfTheWeek: Calendar = DateUtils.currentWeekEndCalendar()
        private set

    abstract fun getCurrentWeekStart(): Date
    abstract fun loadInitialWeeklyOverviewItems()
    abstract fun loadItemsForSelectedDate(startOfWeek: Date, endOfWeek: Date)
    abstract fun clearDailyOverviewItems()
    abstract fun createWeeklySummaryItems()
    abstract fun onSelectionCleared()
    abstract fun createPlaceholderItem(date: Date): T
    abstract fun createWeeklyItem(date: Date, items: List<DailyOverviewItem>): T
    abstract fun reloadCurrentItem(weeklyOverviewItem: T)
    abstract fun reloadItem(weeklyOverviewItem: T, replace: Boolean)

    fun getBabyName(): String? = baby?.babyName
    fun getTimeZone(): TimeZone = TimeZone.getDefault()
    fun getCurrentItem(): T? = weeklyItems.value.getOrNull(currentPosition)
    fun getCurrentPosition() = currentPosition
    fun setCurrentPosition(position: Int) { currentPosition = position }
    fun getWeeklyItems(): StateFlow<List<T>> = weeklyItems
    fun setWeeklyItems(items: List<T>) { weeklyItems.value = items }
    fun setStartCalendar(calendar: Calendar) { currentStartOfTheWeek = calendar }
    fun setEndCalendar(calendar: Calendar) { currentEndOfTheWeek = calendar }
    fun setSelectedWeekRange(range: Pair<Date, Date>) { selectedWeekRange = range }
    fun setLoading(isLoading: Boolean) { loading.value = isLoading }
    fun getDailyOverviewItems() = dailyOverviewItems
    fun getDailyOverviewUpdates() = dailyOverviewUpdates
    fun getWeeklySummaryItems() = weeklySummaryItems

    /** Rebuilds the selected week's days and summary rows (one update at a time, on the main thread), and tells the screens. */
    fun onWeeklyItemsUpdated() {
        // Runs on the main thread because summaryUpdatedEvent is set with value, and the lists
        // here are plain mutable lists the screens read.
        viewModelScope.launch(Dispatchers.Main) {
            clearDailyOverviewItems()
            createWeeklySummaryItems()
            // Only the rows that are SummaryBaseItem are kept, in the order of the weekly summary
            // items.
            val rows = weeklySummaryItems.flatMap { it.items.filterIsInstance<SummaryBaseItem>() }
            summaryItems.clear()
            summaryItems.addAll(rows)
            summaryUpdatedEvent.value = Unit
        }
    }

    fun onWeekLoadFailed(weekStart: Date) = Logger.logError(TAG, "The week from $weekStart could not be loaded")

    /** Puts the week from [weekStart] in the loaded weeks: replacing the one it has, or added in order. */
    fun updateWeeklyItem(replace: Boolean, weekStart: Date, items: List<DailyOverviewItem>, failed: Boolean = false) {
        // A failed load still puts a placeholder for that week in the list.
        val item = if (failed) createPlaceholderItem(weekStart) else createWeeklyItem(weekStart, items)
        val list = weeklyItems.value.toMutableList()
        val index = list.indexOfFirst { it.weekStart == weekStart }
        // When replace is false, the item is added even if a week with that start is already
        // present.
        if (replace && index >= 0) list[index] = item else list.add(item)
        // Sorting keeps weeks in date order, but currentPosition is not moved, so after an insert
        // before it, it points at another week.
        setWeeklyItems(list.sortedBy { it.weekStart })
        onWeeklyItemsUpdated()
    }

    /** Loads the current week, once. */
    fun requestInitialLoad() {
        if (initialLoadRequested) return
        initialLoadRequested = true
        loadInitialWeeklyOverviewItems()
    }

    /** Loads the selected week again (or, before any week is loaded, the current one once). */
    fun reloadData() {
        // With no week at currentPosition this falls back to the one-time initial load, so once
        // that has run it does nothing.
        getCurrentItem()?.let { reloadCurrentItem(it) } ?: requestInitialLoad()
    }

    /** Selects the week from [start] to [end] and loads it. */
    fun setDateRange(start: Date, end: Date) {
        setStartCalendar(Calendar.getInstance().apply { time = start })
        setEndCalendar(Calendar.getInstance().apply { time = end })
        setSelectedWeekRange(start to end)
        loadItemsForSelectedDate(start, end)
    }

    fun setTitle(title: String, subTitle: String) {
        this.title.value = title to subTitle
    }
}
