/*
 * Implements MembersInjector for SanityArticlesRepository with an injectMembers that performs no
 * work, so passing any instance, null included, changes nothing.
 */
package com.brileren.hbi.networking.repository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SanityArticlesRepository_MembersInjector implements MembersInjector<SanityArticlesRepository> {
  // Empty: the factory sets the base-class members through BaseRepository_MembersInjector.
  @Override
  public void injectMembers(SanityArticlesRepository instance) {
  }
}
