/*
 * Supplies a GetTimelineCategoriesUseCase: get() reads an ApiService and a ResponseProcessor from
 * its two provider fields and forwards them to the static method, which has the shared
 * CommunicationDeviceModule build the use case. A null from the module raises
 * NullPointerException, so callers never receive null.
 */
package com.brileren.hbi.di;

import com.brileren.hbi.commSdk.api.ApiService;
import com.brileren.hbi.commSdk.api.ResponseProcessor;
import com.brileren.hbi.commSdk.usecase.common.api.GetTimelineCategoriesUseCase;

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
public final class CommunicationDeviceModule_ProvideGetTimelineFiltersUseCaseFactory implements Factory<GetTimelineCategoriesUseCase> {
  public Provider<ApiService> apiServiceProvider;

  public Provider<ResponseProcessor> responseProcessorProvider;

  /**
   * Both providers are queried on each call, in argument order, and nothing is cached.
   */
  @Override
  public GetTimelineCategoriesUseCase get() {
    return provideGetTimelineFiltersUseCase(apiServiceProvider.get(), responseProcessorProvider.get());
  }

  public static GetTimelineCategoriesUseCase provideGetTimelineFiltersUseCase(
      ApiService apiService, ResponseProcessor responseProcessor) {
    // Uses the shared CommunicationDeviceModule instance and passes the result through
    // Preconditions.checkNotNullFromProvides.
    return (GetTimelineCategoriesUseCase) Preconditions.checkNotNullFromProvides(CommunicationDeviceModule.INSTANCE.provideGetTimelineFiltersUseCase(apiService, responseProcessor));
  }
}
