/*
 * Builds a SanityArticlesRepository in two steps: newInstance constructs it from a
 * SanityArticlesDataSource, then get() fills the CommonData and CommonDataBaby members it inherits
 * through BaseRepository_MembersInjector.
 */
package com.brileren.hbi.networking.repository;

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
public final class SanityArticlesRepository_Factory implements Factory<SanityArticlesRepository> {
  public Provider<SanityArticlesDataSource> sanityArticlesDataSourceProvider;

  public Provider<CommonData> commonDataProvider;

  public Provider<CommonDataBaby> commonDataBabyProvider;

  @Override
  public SanityArticlesRepository get() {
    // The instance is built first because the member injectors need an existing object to set;
    // callers of newInstance alone skip these two injections.
    SanityArticlesRepository instance = newInstance(sanityArticlesDataSourceProvider.get());
    BaseRepository_MembersInjector.injectCommonData(instance, commonDataProvider.get());
    BaseRepository_MembersInjector.injectCommonDataBaby(instance, commonDataBabyProvider.get());
    return instance;
  }

  // Takes only the constructor argument; the two base-class members come from get().
  public static SanityArticlesRepository newInstance(SanityArticlesDataSource sanityArticlesDataSource) {
    return new SanityArticlesRepository(sanityArticlesDataSource);
  }
}
