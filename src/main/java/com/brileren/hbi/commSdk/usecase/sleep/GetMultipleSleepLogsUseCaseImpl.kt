/*
 * Fetches detailed sleep logs for several dates and merges them into one result. Each date gets
 * its own flow that calls the API through the response processor. combine emits only after every
 * one of those flows has emitted, then folds their values into a single Either; repeated equal
 * results are dropped.
 */
package com.brileren.hbi.commSdk.usecase.sleep

import com.brileren.hbi.commSdk.api.ApiDate
import com.hbi.core.HbiError
import com.brileren.hbi.commSdk.api.ApiService
import com.brileren.hbi.commSdk.api.ResponseProcessor
import com.brileren.hbi.commSdk.api.data.sleep.SleepLog
import com.hbi.core.Either
import com.hbi.core.isLeft
import com.hbi.core.leftValue
import com.hbi.core.rightValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import java.util.Date
import java.util.TimeZone

class GetMultipleSleepLogsUseCaseImpl(
    private val apiService: ApiService,
    private val responseProcessor: ResponseProcessor
) : GetMultipleSleepLogsUseCase {

    override fun execute(params: GetMultipleSleepLogsParams): Flow<Either<HbiError, List<Pair<Date, SleepLog>>>> {

        // One flow per date, in the same order as params.dates, so the returned list keeps that
        // order.
        val flows = params.dates.map {date ->
            getSleepLogFlow(params.id, date, params.useCache, params.forceRefresh)
        }

        return combine(flows) {
            // The first failed date turns the whole result into that error; otherwise all logs are returned with their dates.
            val errorPair = it.firstOrNull { pair -> pair.second.isLeft() }

            if (errorPair != null) Either.Error(errorPair.second.leftValue())
            else Either.Value(it.map { it.first to it.second.rightValue() })
        }.distinctUntilChanged()
    }

    /**
     * Emits exactly once, tagging the response with its date so results can be matched after
     * combining.
     */
    private fun getSleepLogFlow(id: String, date: Date, useCache: Boolean, forceRefresh: Boolean): Flow<Pair<Date, Either<HbiError, SleepLog>>> = flow {
        val response = responseProcessor.processResponse {
            // The device's default time zone id is read at call time and sent with each request.
            apiService.getSleepLogDetailed(id, ApiDate.format(date), useCache, forceRefresh, TimeZone.getDefault().id)
        }
        emit(date to response)
    }
}
