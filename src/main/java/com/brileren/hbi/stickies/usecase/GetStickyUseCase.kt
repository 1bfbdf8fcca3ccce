/*
 * Fetches one sticky on the IO dispatcher. The request pair's two values are passed in order to
 * the service call, and the flow emits a single result from the response processor: either the
 * sticky or an error.
 */
package com.brileren.hbi.stickies.usecase

import com.brileren.hbi.commSdk.api.ApiService
import com.brileren.hbi.commSdk.api.ResponseProcessor
import com.brileren.hbi.stickies.model.Sticky
import com.hbi.core.Either
import com.hbi.core.HbiError
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Loads a sticky by (id, language code). */
class GetStickyUseCase @Inject constructor(
    private val apiService: ApiService,
    private val responseProcessor: ResponseProcessor
) {
    operator fun invoke(request: Pair<String, String>): Flow<Either<HbiError, Sticky>> = flow {
        emit(responseProcessor.processResponse { apiService.getSticky(request.first, request.second) })
    }.flowOn(Dispatchers.IO)
}
