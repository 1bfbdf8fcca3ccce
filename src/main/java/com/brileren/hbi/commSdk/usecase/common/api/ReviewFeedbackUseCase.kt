/*
 * Submits in-app review feedback as a single-value flow whose request runs on the IO dispatcher
 * when collected.
 */
package com.brileren.hbi.commSdk.usecase.common.api

import com.brileren.hbi.commSdk.api.ApiService
import com.brileren.hbi.commSdk.api.ResponseProcessor
import com.brileren.hbi.commSdk.api.data.inappreview.FeedbackRequestData
import com.hbi.core.Either
import com.hbi.core.HbiError
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Sends the in-app review feedback to the backend. */
class ReviewFeedbackUseCase @Inject constructor(
    private val apiService: ApiService,
    private val responseProcessor: ResponseProcessor
) {
    /**
     * Emits one Either, Unit on success or the HbiError that processResponse gives for a failure;
     * each new collection sends the feedback again.
     */
    fun submit(data: FeedbackRequestData): Flow<Either<HbiError, Unit>> = flow {
        emit(responseProcessor.processResponse { apiService.sendFeedback(data) })
    }.flowOn(Dispatchers.IO)
}
