/*
 * A Dagger module in the singleton component for the timeline's two backend use cases. Both
 * providers are unscoped and build a new implementation per call over the ApiService and
 * ResponseProcessor they are given.
 */
package com.brileren.hbi.di

import com.brileren.hbi.commSdk.api.ApiService
import com.brileren.hbi.commSdk.api.ResponseProcessor
import com.brileren.hbi.commSdk.usecase.common.api.GetTimelineCategoriesUseCase
import com.brileren.hbi.commSdk.usecase.common.api.GetTimelineCategoriesUseCaseImpl
import com.brileren.hbi.commSdk.usecase.common.api.GetTimelineVideosUseCase
import com.brileren.hbi.commSdk.usecase.common.api.GetTimelineVideosUseCaseImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The backend use cases of the timeline, provided through the CommunicationDeviceModule_*Factory classes. */
@Module
@InstallIn(SingletonComponent::class)
object CommunicationDeviceModule {
    /**
     * SingletonC reaches this through
     * CommunicationDeviceModule_ProvideGetTimelineFiltersUseCaseFactory, whose method carries the
     * same name.
     */
    @Provides
    fun provideGetTimelineFiltersUseCase(apiService: ApiService, responseProcessor: ResponseProcessor): GetTimelineCategoriesUseCase =
        GetTimelineCategoriesUseCaseImpl(apiService, responseProcessor)

    @Provides
    fun provideGetTimelineVideosUseCase(apiService: ApiService, responseProcessor: ResponseProcessor): GetTimelineVideosUseCase =
        GetTimelineVideosUseCaseImpl(apiService, responseProcessor)
}
