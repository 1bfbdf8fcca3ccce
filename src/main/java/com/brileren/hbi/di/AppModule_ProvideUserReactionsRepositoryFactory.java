/*
 * Supplies a UserReactionsRepository through AppModule rather than through a constructor: get()
 * reads a RestService and a ResponseProcessor from its provider fields, and the static method
 * passes them to the module, rejecting a null result with a NullPointerException.
 */
package com.brileren.hbi.di;

import com.brileren.hbi.commSdk.api.ResponseProcessor;
import com.brileren.hbi.networking.core.RestService;
import com.brileren.hbi.networking.repository.UserReactionsRepository;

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
public final class AppModule_ProvideUserReactionsRepositoryFactory implements Factory<UserReactionsRepository> {
  public Provider<RestService> restSdkServiceProvider;

  public Provider<ResponseProcessor> responseProcessorProvider;

  /**
   * Providers are read in parameter order on each call; this factory itself makes no
   * BaseRepository_MembersInjector calls, unlike UserReactionsRepository_Factory, which also
   * injects CommonData and CommonDataBaby.
   */
  @Override
  public UserReactionsRepository get() {
    return provideUserReactionsRepository(restSdkServiceProvider.get(), responseProcessorProvider.get());
  }

  public static UserReactionsRepository provideUserReactionsRepository(
      RestService restSdkService, ResponseProcessor responseProcessor) {
    return (UserReactionsRepository) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserReactionsRepository(restSdkService, responseProcessor));
  }
}
