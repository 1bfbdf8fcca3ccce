/*
 * Keeps the daily tab's days in a list sorted by date and loads them in windows of PAGE_DAYS days
 * ending on a given day, dropping days after maxDate. Each load cancels the one before it and
 * clears the loading flag on each result. It then either replaces the list or merges into it, and
 * publishes Loaded with the whole list on a replace or only the new days on a merge.
 * setCurrentPage drives paging: reaching page 0 loads the window before the earliest day.
 * selectDate jumps to a loaded day or reloads the window ending on it.
 */
package com.brileren.hbi.snoo.ui.logs.viewmodel

import androidx.lifecycle.viewModelScope
import com.brileren.hbi.BaseViewModel
import com.brileren.hbi.commSdk.usecase.sleep.GetMultipleSleepLogsParams
import com.brileren.hbi.commSdk.usecase.sleep.GetMultipleSleepLogsUseCase
import com.brileren.hbi.networking.model.CommonData.TermsOfServiceData
import com.brileren.hbi.snoo.ui.logs.model.DailyError
import com.brileren.hbi.snoo.ui.logs.model.SnooSleepItem
import com.brileren.hbi.snoo.ui.logs.model.SnooSleepItemsState
import com.brileren.hbi.ui.managedatacollection.enums.ConsentType
import com.brileren.hbi.utils.AppPreferences
import com.brileren.hbi.utils.SingleEventLiveData
import com.brileren.hbi.utils.SleepDateUtils
import com.hbi.core.Either
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The daily tab: the days loaded from the sleep service (oldest first, [PAGE_DAYS] at a time), the
 * day selected and the tutorials shown.
 */
@HiltViewModel
class SnooSleepDailyOverviewFragmentViewModel @Inject constructor(
    private val getMultipleSleepLogsUseCase: GetMultipleSleepLogsUseCase
) : BaseViewModel() {
    private val items = mutableListOf<SnooSleepItem>()
    /**
     * Set to the start of a day here and in selectDate, so the equality checks against item dates
     * compare like values.
     */
    var selectedDate: Date = SleepDateUtils.startOfDay(Date())
        private set
    var maxDate: Date = Date()
        private set
    var currentPage = 0
        private set
    var isNextAvailable = false
        private set
    val scrollToPageEvent = SingleEventLiveData<Unit>()
    private val sleepItems = MutableStateFlow<SnooSleepItemsState>(SnooSleepItemsState.Idle)
    val sleepItemsFlow: StateFlow<SnooSleepItemsState> = sleepItems
    private val loading = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loading
    private val error = MutableStateFlow<DailyError?>(null)
    val errorFlow: StateFlow<DailyError?> = error
    private var loadJob: Job? = null

    val itemCount get() = items.size

    /** The day shown, for the overview under the U shape. */
    val dayOverviewData get() = items.getOrNull(currentPage)

    val isDoubleTapTutorialShown get() = AppPreferences.snooDoubleTapTutorialShown

    fun setDoubleTapTutorialShown(shown: Boolean) {
        AppPreferences.snooDoubleTapTutorialShown = shown
    }

    val isRulerTutorialShown get() = AppPreferences.snooRulerTutorialShown

    fun setRulerTutorialShown(shown: Boolean) {
        AppPreferences.snooRulerTutorialShown = shown
    }

    fun updateToday() {
        maxDate = Date()
    }

    /** Loads the days up to the selected one again, replacing those shown. */
    fun loadData() = load(selectedDate, replace = true)

    /** Loads the days before the earliest shown. */
    fun loadMore() {
        // Skips while any load runs, including a replacing one, so reaching page 0 repeatedly
        // starts one request.
        if (loadJob?.isActive == true) return
        // The new window ends the day before the earliest loaded: earliest day D loads D-3, D-2
        // and D-1. With no items, nothing loads.
        items.firstOrNull()?.let { load(SleepDateUtils.addDays(it.date, -1), replace = false) }
    }

    fun clearItems() {
        items.clear()
    }

    /** Shows [date]'s page, loading its days when they are not loaded. */
    fun selectDate(date: Date) {
        selectedDate = SleepDateUtils.startOfDay(date)
        val index = items.indexOfFirst { it.date == selectedDate }
        // An unloaded day reloads the window ending on it, and currentPage is set when that result
        // arrives.
        if (index < 0) return load(selectedDate, replace = true)
        currentPage = index
        scrollToPageEvent.value = Unit
    }

    fun setCurrentPage(position: Int) {
        val item = items.getOrNull(position) ?: return
        currentPage = position
        selectedDate = item.date
        // True unless position is the last page, which holds the latest day.
        isNextAvailable = position < items.size - 1
        if (position == 0) loadMore()
    }

    /** The page of the selected day. */
    fun getCurrentIndex() = items.indexOfFirst { it.date == selectedDate }.coerceAtLeast(0)

    /** The selected day's latest session. */
    fun latestSessionId(): String? = dayOverviewData?.getLevelsBySession()?.keys?.lastOrNull()

    private fun load(lastDay: Date, replace: Boolean) {
        // Oldest first, with days after maxDate dropped: lastDay D gives D-2, D-1 and D, and any
        // of these later than maxDate fall away, possibly leaving none.
        val dates = (PAGE_DAYS - 1 downTo 0).map { SleepDateUtils.addDays(lastDay, -it) }.filter { !it.after(maxDate) }
        // Cancelling first means only the newest request's results are applied to the list.
        loadJob?.cancel()
        loading.value = true
        loadJob = viewModelScope.launch {
            getMultipleSleepLogsUseCase.execute(GetMultipleSleepLogsParams(commonDataBaby.babyId, dates, true, false)).collect { result ->
                loading.value = false
                // On an error the list and the items state stay as they were; only errorFlow
                // changes.
                when (result) {
                    is Either.Value -> {
                        val hasConsent = TermsOfServiceData.hasConsent(ConsentType.TYPE_SLEEP_DATA)
                        val loaded = result.value.map { (date, log) -> SnooSleepItem(date, log, hasConsent) }
                        if (replace) items.clear()
                        // Drops days that came back again, so a merge leaves one item per date.
                        items.removeAll { item -> loaded.any { it.date == item.date } }
                        items.addAll(loaded)
                        items.sortBy { it.date }
                        // Recomputed after sorting because prepending older days shifts the
                        // indices; a selected day not in the list gives page 0.
                        currentPage = getCurrentIndex()
                        // A merge emits only the new days, so collectors see just what was added,
                        // not the full list.
                        sleepItems.value = SnooSleepItemsState.Loaded(if (replace) items.toList() else loaded, replace)
                    }
                    is Either.Error -> error.value = DailyError(result.error)
                }
            }
        }
    }

    companion object {
        const val PAGE_DAYS = 3
    }
}
