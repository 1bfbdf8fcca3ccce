/*
 * Holds WEEKS week pages, oldest first, with each page's days null until loaded. Selecting a page
 * loads its seven days once and publishes a snapshot of the whole list as Loaded. The date range
 * and the report describe the selected page. The consent flag is read once per page, when the list
 * is built.
 */
package com.brileren.hbi.snoo.ui.logs.viewmodel

import androidx.lifecycle.viewModelScope
import com.brileren.hbi.BaseViewModel
import com.brileren.hbi.R
import com.brileren.hbi.commSdk.usecase.sleep.GetMultipleSleepLogsParams
import com.brileren.hbi.commSdk.usecase.sleep.GetMultipleSleepLogsUseCase
import com.brileren.hbi.networking.model.CommonData.TermsOfServiceData
import com.brileren.hbi.snoo.ui.logs.fragment.SnooLogFragmentViewModel.PageInfo
import com.brileren.hbi.snoo.ui.logs.model.WeeklyLogsItem
import com.brileren.hbi.snoo.ui.logs.model.WeeklyLogsState
import com.brileren.hbi.ui.managedatacollection.enums.ConsentType
import com.brileren.hbi.utils.SingleEventLiveData
import com.brileren.hbi.utils.SleepDateUtils
import com.hbi.core.Either
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The weekly tab: one page per week up to this one, each week's days loaded from the sleep service when shown. */
@HiltViewModel
class SnooSleepWeeklyOverviewViewModel @Inject constructor(
    private val getMultipleSleepLogsUseCase: GetMultipleSleepLogsUseCase
) : BaseViewModel() {
    private val items = (WEEKS - 1 downTo 0).map {
        // it counts weeks back: it = 51 gives the page 357 days before this week's start, and it =
        // 0 gives this week, so the last index is the current week.
        WeeklyLogsItem(SleepDateUtils.addDays(SleepDateUtils.getWeekStartDate(Date()), -7 * it), null, hasConsent())
    }.toMutableList()
    private val state = MutableStateFlow<WeeklyLogsState>(WeeklyLogsState.Idle)
    val weekOverviewState: StateFlow<WeeklyLogsState> = state
    /**
     * Starts on the current week, the last page.
     */
    var selectedPosition = items.size - 1
        private set
    /** Asks the tab to show [selectedPosition]. */
    val logsEvents = SingleEventLiveData<Unit>()

    private fun hasConsent() = TermsOfServiceData.hasConsent(ConsentType.TYPE_SLEEP_DATA)

    /** Shows the week that starts on [weekStart]. */
    fun setDate(weekStart: Date) {
        val position = items.indexOfFirst { it.weekStart == weekStart }
        if (position >= 0) setCurrentPage(position)
    }

    fun setCurrentPage(position: Int) {
        selectedPosition = position
        val week = items[position]
        // Pages already loaded are not fetched again; only the selection changes.
        if (week.days != null) return
        val dates = (0 until 7).map { SleepDateUtils.addDays(week.weekStart, it) }
        viewModelScope.launch {
            getMultipleSleepLogsUseCase.execute(GetMultipleSleepLogsParams(commonDataBaby.babyId, dates, true, false)).collect {
                if (it is Either.Value) {
                    // Copies the week captured at launch into the same index, and each result
                    // publishes a fresh snapshot of the list.
                    items[position] = week.copy(days = it.value)
                    state.value = WeeklyLogsState.Loaded(items.toList())
                }
            }
        }
        // Runs before the request returns, so the first selection shows every page at once, with
        // unloaded ones holding null days.
        if (state.value == WeeklyLogsState.Idle) state.value = WeeklyLogsState.Loaded(items.toList())
    }

    fun scrollToLatestPage() {
        setCurrentPage(items.size - 1)
        // Fired after the selection is set, so observers read the latest page from
        // selectedPosition.
        logsEvents.value = Unit
    }

    fun getCurrentPageInfo() = PageInfo(selectedPosition, items.size)

    /** The week shown, e.g. "Dec 7 - Dec 13". */
    fun getDateRange(): String {
        val start = items[selectedPosition].weekStart
        return "${SleepDateUtils.format(start, "MMM d")} - ${SleepDateUtils.format(SleepDateUtils.addDays(start, 6), "MMM d")}"
    }

    /** The week's totals: sleep, daily average (over its days up to today) and longest stretch (seconds); empty until loaded. */
    fun getReportItems(): List<Pair<Int, Long>> {
        val logs = items[selectedPosition].days?.map { it.second } ?: return emptyList()
        val total = logs.sumOf { it.totalSleep }
        // Divides only by days up to today: if daysBetween gives 2 for a week in progress, the
        // total is divided by 3; a past week divides by its number of logs.
        val daysSoFar = minOf(logs.size, SleepDateUtils.daysBetween(items[selectedPosition].weekStart, Date()) + 1)
        // Longest is the greatest of the days' longestSleep values, or 0 when there are no logs.
        return listOf(TOTAL to total, AVERAGE to total / daysSoFar, LONGEST to (logs.maxOfOrNull { it.longestSleep } ?: 0L))
    }

    companion object {
        const val WEEKS = 52
        val TOTAL = R.string.weekly_report_total_sleep
        val AVERAGE = R.string.weekly_report_average_sleep
        val LONGEST = R.string.weekly_report_longest_sleep
    }
}
