/*
 * A Dagger module in the singleton component that supplies shared app objects. None of its
 * providers carries a scope, so each call builds a new object, and a single instance exists only
 * where the caller keeps one. The HTTP cache gets 10L * 1024 * 1024 = 10,485,760 bytes (10 MiB)
 * under application.cacheDir, and every request made through the client passes the given
 * HostSelectionInterceptor.
 */
package com.brileren.hbi.di

import android.app.Application
import com.brileren.hbi.appmanagement.AppManager
import com.brileren.hbi.commSdk.api.ApiService
import com.brileren.hbi.commSdk.api.ResponseProcessor
import com.brileren.hbi.networking.model.CommonDataBaby
import com.brileren.hbi.ui.journaling.dailyoverview.parser.FeedingJournalOverlapParser
import com.brileren.hbi.usecase.app.journals.GetMultipleFeedingLogsUseCase
import com.brileren.hbi.usecase.app.journals.GetMultipleFeedingLogsUseCaseImpl
import com.brileren.hbi.networking.core.RestService
import com.brileren.hbi.networking.repository.UserReactionsRepository
import com.brileren.hbi.ui.timeline.filter.TimelineCategoriesData
import com.brileren.hbi.ui.timeline.filter.TimelineCategoriesDataImpl
import com.brileren.hbi.ui.timeline.video.TimelineVideoData
import com.brileren.hbi.ui.timeline.video.TimelineVideoDataImpl
import com.brileren.hbi.commSdk.api.interceptor.HostSelectionInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.Cache
import okhttp3.OkHttpClient

/** App-wide objects, provided through the AppModule_*Factory classes. */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    fun provideAppManager(): AppManager = AppManager()

    /** The client for the backend: an HTTP cache in the app's cache folder, the host from the settings. */
    @Provides
    fun provideOkHttpClient(application: Application, hostSelectionInterceptor: HostSelectionInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .cache(Cache(application.cacheDir, 10L * 1024 * 1024))
            .addInterceptor(hostSelectionInterceptor)
            .build()

    /**
     * Passes restSdkService and responseProcessor straight to the constructor; each call yields a
     * separate repository.
     */
    @Provides
    fun provideUserReactionsRepository(restSdkService: RestService, responseProcessor: ResponseProcessor): UserReactionsRepository =
        UserReactionsRepository(restSdkService, responseProcessor)

    /**
     * Each call makes a new TimelineCategoriesDataImpl, as provideTimelineVideoData does with
     * TimelineVideoDataImpl.
     */
    @Provides
    fun provideTimelineFiltersData(): TimelineCategoriesData = TimelineCategoriesDataImpl()

    @Provides
    fun provideTimelineVideoData(): TimelineVideoData = TimelineVideoDataImpl()

    /**
     * Wires the feeding logs use case from the API service, the response processor, the baby data
     * and an overlap parser, all passed in by the caller.
     */
    @Provides
    fun provideGetMultipleFeedingLogsUseCase(
        apiService: ApiService, responseProcessor: ResponseProcessor, commonDataBaby: CommonDataBaby,
        feedingJournalOverlapParser: FeedingJournalOverlapParser
    ): GetMultipleFeedingLogsUseCase =
        GetMultipleFeedingLogsUseCaseImpl(apiService, responseProcessor, commonDataBaby, feedingJournalOverlapParser)
}
