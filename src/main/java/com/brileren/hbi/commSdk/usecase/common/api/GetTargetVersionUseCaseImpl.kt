/*
 * Fetches the app's target version from the backend once per collection, on the IO dispatcher,
 * with ResponseProcessor turning the response into an Either.
 */
package com.brileren.hbi.commSdk.usecase.common.api

import com.brileren.hbi.commSdk.api.ApiService
import com.brileren.hbi.commSdk.api.ResponseProcessor
import com.brileren.hbi.commSdk.api.data.inappupdate.TargetVersionResponse
import com.hbi.core.Either
import com.hbi.core.HbiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetTargetVersionUseCaseImpl(
    private val apiService: ApiService,
    private val responseProcessor: ResponseProcessor
) : GetTargetVersionUseCase {

    /**
     * The flow is cold, so nothing is requested until it is collected, and flowOn moves the call
     * off the collector's thread.
     */
    override fun execute(): Flow<Either<HbiError, TargetVersionResponse>> = flow {
        emit(responseProcessor.processResponse { apiService.getTargetVersion() })
    }.flowOn(Dispatchers.IO)
}
