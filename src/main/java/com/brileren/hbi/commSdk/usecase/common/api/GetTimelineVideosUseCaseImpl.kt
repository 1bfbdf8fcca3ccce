/*
 * Fetches the timeline video list with no language parameter. Each collection of the cold flow
 * calls the API through the response processor and emits that single Either result.
 */
package com.brileren.hbi.commSdk.usecase.common.api

import com.brileren.hbi.commSdk.api.ApiService
import com.brileren.hbi.commSdk.api.ResponseProcessor
import com.brileren.hbi.commSdk.api.data.timeline.TimelineVideo
import com.hbi.core.Either
import com.hbi.core.HbiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetTimelineVideosUseCaseImpl(
    private val apiService: ApiService,
    private val responseProcessor: ResponseProcessor
) : GetTimelineVideosUseCase {

    override fun execute(): Flow<Either<HbiError, List<TimelineVideo>>> = flow {
        val response = responseProcessor.processResponse {
            apiService.getTimelineVideos()
        }

        // flowOn moves the request and processing onto the IO dispatcher, while collectors still
        // receive the value in their own context.
        emit(response)
    }.flowOn(Dispatchers.IO)
}
