/*
 * Deletes a session range over the API and reduces the outcome to error or success. Inside a cold
 * flow, the processor runs the call and returns an Either; each collection then issues one request
 * and emits one item.
 */
package com.brileren.hbi.commSdk.usecase.snoo

import com.brileren.hbi.commSdk.api.ApiService
import com.brileren.hbi.commSdk.api.ResponseProcessor
import com.hbi.core.Either
import com.hbi.core.HbiError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteSnooSessionUseCaseImpl(
    private val apiService: ApiService,
    private val responseProcessor: ResponseProcessor
) : DeleteSnooSessionUseCase {

    override fun execute(params: DeleteSnooData): Flow<Either<HbiError, Unit>> =
        flow {
            val result = responseProcessor.processResponse {
                apiService.deleteSnooSession(
                    params.babyId,
                    params.startTime,
                    params.endTime
                )
            }
            when (result) {
                is Either.Error -> emit(Either.Error(result.error))

                is Either.Value -> {
                    result.value
                    // Success carries no data, only that the delete completed.
                    emit(Either.Value(Unit))
                }
            }
        }
}
