package com.brileren.hbi.commSdk.usecase.sleep

import com.brileren.hbi.commSdk.api.data.sleep.SleepLog
import com.brileren.hbi.commSdk.usecase.UseCase
import com.hbi.core.Either
import com.hbi.core.HbiError
import java.util.Date

/** The baby's sleep logs of several days: the first error, or each day's log with its date. */
interface GetMultipleSleepLogsUseCase :
    UseCase<GetMultipleSleepLogsParams, Either<HbiError, List<Pair<Date, SleepLog>>>>

/** The baby [id], the [dates] to load and the request's cache flags. */
data class GetMultipleSleepLogsParams(
    val id: String,
    val dates: List<Date>,
    val useCache: Boolean,
    val forceRefresh: Boolean
)
