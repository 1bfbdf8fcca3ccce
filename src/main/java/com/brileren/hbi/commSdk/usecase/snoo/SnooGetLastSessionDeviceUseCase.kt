/*
 * Loads a baby's last sleeping session through the REST service, with ResponseProcessor turning
 * the response into an Either.
 */
package com.brileren.hbi.commSdk.usecase.snoo

import com.brileren.hbi.commSdk.api.ResponseProcessor
import com.brileren.hbi.commSdk.journaling.networking.journal.sleeping.SleepingSession
import com.brileren.hbi.commSdk.usecase.UseCase
import com.brileren.hbi.networking.core.RestService
import com.hbi.core.Either
import com.hbi.core.HbiError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The last sleep session of a baby (first) on its SNOO (second). */
interface SnooGetLastSessionDeviceUseCase : UseCase<Pair<String, String>, Either<HbiError, SleepingSession>>

class SnooGetLastSessionDeviceUseCaseImpl(
    private val restService: RestService,
    private val responseProcessor: ResponseProcessor
) : SnooGetLastSessionDeviceUseCase {
    /**
     * Each collection makes one request for params.first and emits a single Either; with no flowOn
     * here, the request runs in the collector's context, so the caller picks the dispatcher.
     */
    override fun execute(params: Pair<String, String>): Flow<Either<HbiError, SleepingSession>> = flow {
        emit(responseProcessor.processResponse { restService.getLastSleepingSession(params.first) })
    }
}
