/*
 * MembersInjector for UserReactionsRepository with an empty injectMembers; the base-class members
 * are set by UserReactionsRepository_Factory through BaseRepository_MembersInjector, not here.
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
public final class UserReactionsRepository_MembersInjector implements MembersInjector<UserReactionsRepository> {
  @Override
  public void injectMembers(UserReactionsRepository instance) {
  }
}
