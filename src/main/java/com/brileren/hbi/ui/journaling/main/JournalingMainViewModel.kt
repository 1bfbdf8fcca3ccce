package com.brileren.hbi.ui.journaling.main

import androidx.lifecycle.viewModelScope
import com.brileren.hbi.BaseViewModel
import com.brileren.hbi.networking.repository.JournalRepository
import com.brileren.hbi.ui.journal.interactors.CacheLastJournalsTypeItems
import com.brileren.hbi.ui.journaling.dailyoverview.interactors.GetDailyOverviewItems
import com.brileren.hbi.ui.journaling.dailyoverview.model.DailyOverviewItem
import com.brileren.hbi.utils.DateUtils
import com.hbi.core.ViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Date

/**
 * The journaling main screen's data (the first commit holds no view model for it): today's
 * overview for the day card and the last entry of each journal type for the shortcuts.
 */
class JournalingMainViewModel(
    private val getDailyOverviewItems: GetDailyOverviewItems,
    private val cacheLastJournalsTypeItems: CacheLastJournalsTypeItems,
    journalRepository: JournalRepository,
) : BaseViewModel() {

    val lastJournalsTypeItems = journalRepository.lastJournalsTypeItems
    val dailyOverviewItem = MutableStateFlow<DailyOverviewItem?>(null)

    /** Loads the day and the last entries of the baby the app shows; with no baby there is no journal. */
    fun load() {
        // With no baby, nothing loads and nothing retries. load must be called again once a baby
        // exists.
        if (commonDataBaby.babyData.value == null) return
        // Collected only so the flow runs; the values it emits are dropped here.
        viewModelScope.launch { cacheLastJournalsTypeItems().collect {} }
        viewModelScope.launch {
            // Start and end are the same day, so the overview covers today only.
            val today = DateUtils.startOfDay(Date())
            getDailyOverviewItems.streamItems(today, today).collect {
                // Only successful results are used, and the last item stands for the day. Other
                // states keep the previous value.
                if (it is ViewState.Success) dailyOverviewItem.value = it.data.lastOrNull()
            }
        }
    }
}
