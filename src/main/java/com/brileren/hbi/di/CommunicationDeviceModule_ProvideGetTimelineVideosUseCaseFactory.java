/*
 * Supplies a GetTimelineVideosUseCase built by the shared CommunicationDeviceModule from an
 * ApiService and a ResponseProcessor; get() takes both from its provider fields and delegates to
 * the static method, which also serves callers that already hold the two dependencies.
 */
package com.brileren.hbi.di;

import com.brileren.hbi.commSdk.api.ApiService;
import com.brileren.hbi.commSdk.api.ResponseProcessor;
import com.brileren.hbi.commSdk.usecase.common.api.GetTimelineVideosUseCase;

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
public final class CommunicationDeviceModule_ProvideGetTimelineVideosUseCaseFactory implements Factory<GetTimelineVideosUseCase> {
  /**
   * Must be assigned before get() runs; an unset field makes get() fail with a
   * NullPointerException.
   */
  public Provider<ApiService> apiServiceProvider;

  public Provider<ResponseProcessor> responseProcessorProvider;

  /**
   * Nothing is held between calls; each call reaches the module again.
   */
  @Override
  public GetTimelineVideosUseCase get() {
    return provideGetTimelineVideosUseCase(apiServiceProvider.get(), responseProcessorProvider.get());
  }

  public static GetTimelineVideosUseCase provideGetTimelineVideosUseCase(ApiService apiService,
      ResponseProcessor responseProcessor) {
    // Uses the shared CommunicationDeviceModule instance and passes the result through
    // Preconditions.checkNotNullFromProvides.
    return (GetTimelineVideosUseCase) Preconditions.checkNotNullFromProvides(CommunicationDeviceModule.INSTANCE.provideGetTimelineVideosUseCase(apiService, responseProcessor));
  }
}
