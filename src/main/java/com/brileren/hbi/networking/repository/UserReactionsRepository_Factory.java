/*
 * Builds a UserReactionsRepository in two steps: newInstance passes a RestService and a
 * ResponseProcessor to the constructor, then get() sets the inherited CommonData and
 * CommonDataBaby through BaseRepository_MembersInjector before returning it.
 */
package com.brileren.hbi.networking.repository;

import com.brileren.hbi.commSdk.api.ResponseProcessor;
import com.brileren.hbi.networking.core.RestService;
import com.brileren.hbi.networking.model.CommonData;
import com.brileren.hbi.networking.model.CommonDataBaby;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UserReactionsRepository_Factory implements Factory<UserReactionsRepository> {
  public Provider<RestService> restSdkServiceProvider;

  public Provider<ResponseProcessor> responseProcessorProvider;

  public Provider<CommonData> commonDataProvider;

  public Provider<CommonDataBaby> commonDataBabyProvider;

  @Override
  public UserReactionsRepository get() {
    // Construction comes first since the injectors act on an existing instance; the four providers
    // are read in field order, once each per call.
    UserReactionsRepository instance = newInstance(restSdkServiceProvider.get(), responseProcessorProvider.get());
    BaseRepository_MembersInjector.injectCommonData(instance, commonDataProvider.get());
    BaseRepository_MembersInjector.injectCommonDataBaby(instance, commonDataBabyProvider.get());
    return instance;
  }

  // Calling this alone skips the CommonData and CommonDataBaby injections that get() performs.
  public static UserReactionsRepository newInstance(RestService restSdkService,
      ResponseProcessor responseProcessor) {
    return new UserReactionsRepository(restSdkService, responseProcessor);
  }
}
