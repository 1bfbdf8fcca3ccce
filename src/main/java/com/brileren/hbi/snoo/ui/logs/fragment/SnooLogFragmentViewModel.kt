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
    private val selectedDate = SleepDateUtils.startOfDay(Date())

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

    fun selectedDate() = selectedDate

    /** The tag of the tab shown. */
    class TabNavigator {
        private val currentTag = MutableLiveData<String>()

        fun currentTag() = currentTag
    }

    companion object {
        const val SUMMARY_TAG = "SnooLogSummaryTag"
    }
}
