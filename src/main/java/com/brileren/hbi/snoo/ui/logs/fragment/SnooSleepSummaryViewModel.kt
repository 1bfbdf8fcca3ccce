/*
 * Keeps the selected day in date and caches each day's SleepLog in logs. loadSummary shows a
 * cached log at once, or else collects the multiple-logs use case for that one day and stores
 * every day it returns. show turns a log into list items: an add item when the day is editable,
 * then one item per session id. The first show emits on setupRequired, which replays its single
 * value, and later shows fire refreshEvent instead, so a list is set up once and refreshed
 * afterwards. A successful deletion drops the day's cached log and announces the removed session
 * id.
 */
package com.brileren.hbi.snoo.ui.logs.fragment

import androidx.lifecycle.viewModelScope
import com.brileren.hbi.BaseViewModel
import com.brileren.hbi.commSdk.api.ApiDate
import com.brileren.hbi.commSdk.api.data.sleep.SleepLog
import com.brileren.hbi.commSdk.usecase.sleep.GetMultipleSleepLogsParams
import com.brileren.hbi.commSdk.usecase.sleep.GetMultipleSleepLogsUseCase
import com.brileren.hbi.commSdk.usecase.snoo.DeleteSnooData
import com.brileren.hbi.commSdk.usecase.snoo.DeleteSnooSessionUseCase
import com.brileren.hbi.ui.journaling.summary.model.SummaryAddItem
import com.brileren.hbi.ui.journaling.summary.model.SummaryBaseItem
import com.brileren.hbi.utils.SingleEventLiveData
import com.brileren.hbi.utils.SleepDateUtils
import com.hbi.core.Either
import com.hbi.core.ViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** The summary tab: the SNOO sessions of the selected day, from the sleep service, and their deletion. */
@HiltViewModel
class SnooSleepSummaryViewModel @Inject constructor(
    private val getMultipleSleepLogsUseCase: GetMultipleSleepLogsUseCase,
    private val deleteSnooSessionUseCase: DeleteSnooSessionUseCase
) : BaseViewModel() {
    private var date = SleepDateUtils.startOfDay(Date())
    private val items = mutableListOf<SummaryBaseItem>()
    /**
     * Cache keyed by day start; each day is fetched once until clearSummaryCache or a deletion
     * removes it.
     */
    private val logs = mutableMapOf<Date, SleepLog>()
    private var state: ViewState<SleepLog> = ViewState.Loading
    private var selectedSessionId: String? = null
    private var loadJob: Job? = null
    /**
     * replay = 1 keeps the first emission, so an observer that starts collecting later still
     * learns that setup is due.
     */
    private val setupRequired = MutableSharedFlow<Unit>(replay = 1)
    private val refreshEvent = SingleEventLiveData<Unit>()
    private val sessionRemovedEvent = SingleEventLiveData<String>()

    /** Shows the day's log: the one loaded before, else the service's. */
    fun loadSummary() {
        // Cancels a load still running for an earlier day, so it stops collecting once the date
        // changes.
        loadJob?.cancel()
        // With a cached log, the items are rebuilt with no request.
        logs[date]?.let { return show(it) }
        state = ViewState.Loading
        // The coroutine uses this copy, so it looks up the day that was asked for even if date
        // changes meanwhile.
        val day = date
        loadJob = viewModelScope.launch {
            // The babyId comes from commonDataBaby, and only the one day is requested. The value
            // step then reads that day back with getValue, so the response must contain it.
            getMultipleSleepLogsUseCase.execute(GetMultipleSleepLogsParams(commonDataBaby.babyId, listOf(day), true, false))
                .collect { result ->
                    when (result) {
                        is Either.Value -> result.value.forEach { (logDate, log) -> logs[logDate] = log }.also { show(logs.getValue(day)) }
                        is Either.Error -> state = ViewState.Error(result.error)
                    }
                }
        }
    }

    private fun show(log: SleepLog) {
        state = ViewState.Success(log)
        items.clear()
        if (isEditable()) items.add(SummaryAddItem())
        // Levels with an empty session id are skipped. groupBy keeps the order in which each id
        // first appears, so sessions are listed in the log's level order.
        log.detailedLevels.orEmpty().filter { it.sessionId.isNotEmpty() }.groupBy { it.sessionId }.forEach { (id, levels) ->
            val start = levels.mapNotNull { it.startDate }.minOrNull()
            // The end is the earliest start plus the summed durations times 1000: a 22:00 start
            // with levels of 600 and 1200 ends at 22:30. With no start, the end stays null as
            // well.
            val end = start?.let { Date(it.time + levels.sumOf { level -> level.stateDuration } * 1000) }
            // A session counts as manual if any one of its levels is marked manual.
            items.add(SummaryBaseItem(sessionId = id, startDate = start, endDate = end, isManual = levels.any { it.isManualSession }))
        }
        // The replay cache is empty only until the first emission, so later shows fire
        // refreshEvent instead.
        if (setupRequired.replayCache.isEmpty()) setupRequired.tryEmit(Unit) else refreshEvent.value = Unit
    }

    fun updateDate(date: Date) {
        this.date = date
        loadSummary()
    }

    fun setupRequired() = setupRequired

    fun summaryItems(): List<SummaryBaseItem> = items

    /** Sessions can be added and changed on days up to today. */
    fun isEditable() = !date.after(Date())

    fun isSwipeEnabled() = isEditable()

    /** Only manual sessions are edited in the manual session editor. */
    fun canEdit(item: SummaryBaseItem) = isEditable() && item.isManual

    fun refreshEvent() = refreshEvent

    fun sessionRemovedEvent() = sessionRemovedEvent

    /** Drops the other days loaded before, so they are loaded again when shown. */
    fun clearSummaryCache() = logs.keys.retainAll(setOf(date))

    /**
     * Null until the selected day has been loaded, or after it was removed.
     */
    fun currentSummary(): SleepLog? = logs[date]

    fun summaryState() = state

    fun resetSelection() {
        selectedSessionId = null
    }

    /** Deletes the session from the sleep service; the day is then loaded again. */
    fun deleteSession(position: Int, startDate: Date, endDate: Date, sessionId: String, isManual: Boolean) {
        viewModelScope.launch {
            // Only the baby id and the session's start and end, formatted by ApiDate, are sent to
            // the service.
            deleteSnooSessionUseCase.execute(DeleteSnooData(commonDataBaby.babyId, ApiDate.format(startDate), ApiDate.format(endDate)))
                .collect { result ->
                    when (result) {
                        is Either.Value -> {
                            // Removing the cached log makes the next loadSummary fetch the day
                            // again.
                            logs.remove(date)
                            // On error, no event is fired; the state just becomes Error.
                            sessionRemovedEvent.value = sessionId
                        }
                        is Either.Error -> state = ViewState.Error(result.error)
                    }
                }
        }
    }
}
