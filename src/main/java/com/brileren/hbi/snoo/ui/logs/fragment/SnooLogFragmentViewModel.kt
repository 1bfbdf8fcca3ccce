package com.brileren.hbi.snoo.ui.logs.fragment

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brileren.hbi.commSdk.api.data.sleep.SleepLog
import com.brileren.hbi.utils.SingleEventLiveData
import com.brileren.hbi.utils.SleepDateUtils
import com.hbi.core.ViewState
import java.util.Date

/** State the SNOO log tabs share through their host: the tab and date shown, the day's summary, screens to open. */
class SnooLogFragmentViewModel : ViewModel() {
    private val tabNavigator = TabNavigator()
    private val navigation = SingleEventLiveData<Intent>()
    private val summary = MutableLiveData<SleepLog?>()
    private val summaryState = MutableLiveData<ViewState<SleepLog>>()
    private val selectionCleared = SingleEventLiveData<Unit>()
    /** The day shown; the daily tab sets it, the summary and weekly tabs read it. */
    var sharedDate: Date = SleepDateUtils.startOfDay(Date())
        private set
    /**
     * The selectedDate property and selectedDate() both return sharedDate.
     */
    val selectedDate get() = sharedDate
    /** The page's title: the day or the week shown. */
    val pageInfo = MutableLiveData<String>()
    /** Whether a later day or week can be shown. */
    val nextAvailable = MutableLiveData<Boolean>()
    val errorEvent = SingleEventLiveData<Any>()
    /** The session the daily tab scrolls to. */
    val scrollToSession = MutableLiveData<String?>()
    /** Whether the daily tab's zoom mode took the screen (no header of the first commit follows it yet). */
    val zoomOpened = MutableLiveData(false)
    val toolbarState = ToolbarState()
    private val selectedTab = SelectedTab()

    fun tabNavigator() = tabNavigator

    /** Asks the host to open [intent]. */
    fun navigate(intent: Intent) {
        navigation.value = intent
    }

    fun navigationEvent(): LiveData<Intent> = navigation

    fun summaryLiveData() = summary

    fun updateSummaryState(state: ViewState<SleepLog>) {
        summaryState.value = state
    }

    /** Tells the tabs to drop their selected session. */
    fun clearSelection() {
        selectionCleared.value = Unit
    }

    fun selectionCleared(): LiveData<Unit> = selectionCleared

    fun selectedDate() = sharedDate

    fun setSelectedDate(date: Date) {
        sharedDate = date
    }

    fun getSelectedTab() = selectedTab

    fun setPageInfo(info: PageInfo) {
        // Only nextAvailable is set here. The title goes through ToolbarState.setTitle.
        nextAvailable.value = info.hasNext
    }

    fun onZoomOpened() {
        zoomOpened.value = true
    }

    /** The daily tab closed its zoom mode, or shows again. */
    fun refreshZoomState() {
        zoomOpened.value = false
    }

    /** Which page of how many is shown, and whether a later one exists. */
    data class PageInfo(val position: Int, val count: Int) {
        /**
         * For example, position 2 of count 3 is the last page, so hasNext is false. A count of 0
         * also gives false for any position from -1 up.
         */
        val hasNext get() = position < count - 1
    }

    /** The header: the tab shown and the page's title. */
    inner class ToolbarState {
        /**
         * ToolbarState and SelectedTab read the same LiveData, so a tab change shows in both.
         */
        val currentTag get() = tabNavigator.currentTag()

        fun setTitle(title: String) {
            pageInfo.value = title
        }
    }

    /** The tab shown, as the weekly tab reads it. */
    inner class SelectedTab {
        val type get() = tabNavigator.currentTag()
    }

    /** The tag of the tab shown. */
    class TabNavigator {
        /**
         * Holds no value until a tab is shown. The host then falls back to SUMMARY_TAG.
         */
        private val currentTag = MutableLiveData<String>()

        fun currentTag() = currentTag
    }

    companion object {
        /**
         * These tags name the entries of SnooLogFragment's tab list and are what TabNavigator
         * holds.
         */
        const val SUMMARY_TAG = "SnooLogSummaryTag"
        const val DAILY_TAG = "SnooLogDailyTag"
        const val WEEKLY_TAG = "SnooLogWeeklyTag"
    }
}
