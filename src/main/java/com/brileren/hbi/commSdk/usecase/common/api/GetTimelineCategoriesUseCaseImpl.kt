/*
 * Fetches timeline categories in the device's default language. Each collection of the cold flow
 * from execute runs the API call through the response processor. The processor turns the outcome
 * into an Either, which is emitted as the flow's single value on the IO dispatcher.
 */
package com.brileren.hbi.commSdk.usecase.common.api

import com.brileren.hbi.commSdk.api.ApiService
import com.brileren.hbi.commSdk.api.ResponseProcessor
import com.brileren.hbi.commSdk.api.data.timeline.TimelineCategoryResponse
import com.hbi.core.Either
import com.hbi.core.HbiError
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetTimelineCategoriesUseCaseImpl(
    private val apiService: ApiService,
    private val responseProcessor: ResponseProcessor
) : GetTimelineCategoriesUseCase {

    override fun execute(): Flow<Either<HbiError, TimelineCategoryResponse>> = flow {
        val response = responseProcessor.processResponse {
            // The locale is read inside the lambda, so it is taken at each collection rather than
            // when execute is called.
            val language = Locale.getDefault().language
            apiService.getTimelineCategories(language)
        }

        emit(response)
    }.flowOn(Dispatchers.IO)
}
