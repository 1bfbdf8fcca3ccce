/*
 * Fetches the baby's sleep logs for each calendar day in a range and shapes them for the journal.
 * observeSleepLogs builds the list of days, asks the use case for those days and wraps each day's
 * detailed levels together with its log. invoke builds on that stream and merges the levels that
 * share a session id into one level. Non-success states pass through invoke untouched.
 */
package com.brileren.hbi.ui.journaling.dailyoverview.interactors

import com.brileren.hbi.commSdk.api.data.sleep.SleepLog
import com.brileren.hbi.commSdk.api.data.sleep.SnooLevel
import com.brileren.hbi.commSdk.usecase.sleep.GetMultipleSleepLogsParams
import com.brileren.hbi.commSdk.usecase.sleep.GetMultipleSleepLogsUseCase
import com.brileren.hbi.networking.model.CommonDataBaby
import com.brileren.hbi.utils.DateUtils
import com.hbi.core.Either
import com.hbi.core.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.Date

/** The baby's sleep, one log per day from [startDate] through [endDate]. */
open class GetGroupedSleepSessions(
    private val getMultipleSleepLogsUseCase: GetMultipleSleepLogsUseCase,
    private val commonDataBaby: CommonDataBaby,
) {
    /** One day's sleep: its start and its levels. */
    data class DailySleepLog(val date: Date, val sessions: List<SnooLevel>, val sleepLog: SleepLog)

    /** The days' sleep with each day's levels grouped into its sessions (one level per session), as the sleep journal lists them. */
    operator fun invoke(startDate: Date, endDate: Date): Flow<ViewState<List<com.brileren.hbi.commSdk.journaling.dailyoverview.model.DailySleepLog>>> =
        observeSleepLogs(startDate, endDate).map { state ->
            if (state !is ViewState.Success) return@map state as ViewState<Nothing>
            /**
             * For each group, the first level supplies the level, label and start time, and the
             * durations are summed. For example, levels of 600 s and 900 s with id "a" become one
             * 1500 s level. groupBy keeps the order in which the ids first appear.
             */
            ViewState.success(state.data.map { day ->
                com.brileren.hbi.commSdk.journaling.dailyoverview.model.DailySleepLog(day.date, day.sessions.groupBy { it.sessionId }.map { (id, levels) ->
                    SnooLevel(levels.first().level, levels.first().label, levels.sumOf { it.stateDuration }, levels.first().startTime, id)
                })
            })
        }

    fun observeSleepLogs(startDate: Date, endDate: Date): Flow<ViewState<List<DailySleepLog>>> {
        // Steps one day at a time from startDate while the date is not after endDate, so a start
        // of 1 Mar and an end of 3 Mar at the same time of day give three dates. An end before the
        // start gives an empty list.
        val days = generateSequence(startDate) { DateUtils.addDays(it, 1) }.takeWhile { !it.after(endDate) }.toList()
        // The babyId is read from the shared CommonDataBaby on each call, and the two booleans are
        // passed as given. A null detailedLevels becomes an empty list, so a day's sessions are
        // never null.
        return getMultipleSleepLogsUseCase.execute(GetMultipleSleepLogsParams(commonDataBaby.babyId, days, true, false)).map { result ->
            when (result) {
                is Either.Error -> ViewState.error(result.error)
                is Either.Value -> ViewState.success(result.value.map { (date, log) -> DailySleepLog(date, log.detailedLevels.orEmpty(), log) })
            }
        }
    }
}
