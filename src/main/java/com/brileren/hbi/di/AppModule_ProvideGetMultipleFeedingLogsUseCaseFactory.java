/*
 * Builds a GetMultipleFeedingLogsUseCase from four dependencies: get() pulls an ApiService, a
 * ResponseProcessor, a CommonDataBaby and a FeedingJournalOverlapParser from its provider fields
 * and hands them to the static method, which forwards them to AppModule and rejects a null result.
 * The four provider fields must be assigned before get() is called, or get() fails with a
 * NullPointerException.
 */
package com.brileren.hbi.di;

import com.brileren.hbi.commSdk.api.ApiService;
import com.brileren.hbi.commSdk.api.ResponseProcessor;
import com.brileren.hbi.networking.model.CommonDataBaby;
import com.brileren.hbi.ui.journaling.dailyoverview.parser.FeedingJournalOverlapParser;
import com.brileren.hbi.usecase.app.journals.GetMultipleFeedingLogsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("cast")
public final class AppModule_ProvideGetMultipleFeedingLogsUseCaseFactory implements Factory<GetMultipleFeedingLogsUseCase> {
  public Provider<ApiService> apiServiceProvider;

  public Provider<ResponseProcessor> responseProcessorProvider;

  public Provider<CommonDataBaby> commonDataBabyProvider;

  public Provider<FeedingJournalOverlapParser> feedingJournalOverlapParserProvider;

  /**
   * Every provider is queried on each call, in argument order, and nothing is kept between calls.
   */
  @Override
  public GetMultipleFeedingLogsUseCase get() {
    return provideGetMultipleFeedingLogsUseCase(apiServiceProvider.get(), responseProcessorProvider.get(), commonDataBabyProvider.get(), feedingJournalOverlapParserProvider.get());
  }

  /**
   * Can be called directly, without a factory, when the four dependencies are already at hand.
   */
  public static GetMultipleFeedingLogsUseCase provideGetMultipleFeedingLogsUseCase(
      ApiService apiService, ResponseProcessor responseProcessor, CommonDataBaby commonDataBaby,
      FeedingJournalOverlapParser feedingJournalOverlapParser) {
    return (GetMultipleFeedingLogsUseCase) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGetMultipleFeedingLogsUseCase(apiService, responseProcessor, commonDataBaby, feedingJournalOverlapParser));
  }
}
