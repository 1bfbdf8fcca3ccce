package com.brileren.hbi.ui.journaling.dailyoverview.interactors

import com.brileren.hbi.commSdk.api.data.sleep.SnooLevel
import com.brileren.hbi.commSdk.journaling.dailyoverview.model.DailySleepLog
import com.brileren.hbi.commSdk.usecase.sleep.GetMultipleSleepLogsParams
import com.brileren.hbi.commSdk.usecase.sleep.GetMultipleSleepLogsUseCase
import com.brileren.hbi.networking.model.CommonDataBaby
import com.brileren.hbi.utils.DateUtils
import com.brileren.hbi.utils.SleepDateUtils
import com.hbi.core.Either
import com.hbi.core.ViewState
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The baby's sleep from [start] to [end], day by day, each day's levels grouped into its sessions. */
class GetGroupedSleepSessions(
    private val getMultipleSleepLogsUseCase: GetMultipleSleepLogsUseCase,
    private val commonDataBaby: CommonDataBaby,
) {
    operator fun invoke(start: Date, end: Date): Flow<ViewState<List<DailySleepLog>>> {
        val days = generateSequence(SleepDateUtils.startOfDay(start)) { DateUtils.addDays(it, 1) }.takeWhile { !it.after(end) }.toList()
        return getMultipleSleepLogsUseCase.execute(GetMultipleSleepLogsParams(commonDataBaby.babyId, days, false, true)).map { result ->
            when (result) {
                is Either.Error -> ViewState.Error(result.error)
                is Either.Value -> ViewState.Success(result.value.map { (day, log) ->
                    DailySleepLog(day, log.detailedLevels.orEmpty().groupBy { it.sessionId }.map { (id, levels) ->
                        SnooLevel(levels.first().level, levels.first().label, levels.sumOf { it.stateDuration }, levels.first().startTime, id)
                    })
                })
            }
        }
    }
}
