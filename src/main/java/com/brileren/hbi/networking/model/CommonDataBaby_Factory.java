/*
 * Creates a CommonDataBaby by calling its constructor with a BabyPreferences taken from the
 * provider field; unlike the module-backed factories, no null check wraps the result, since a
 * constructor cannot return null.
 */
package com.brileren.hbi.networking.model;

import com.brileren.hbi.utils.BabyPreferences;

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
public final class CommonDataBaby_Factory implements Factory<CommonDataBaby> {
  public Provider<BabyPreferences> babyPreferencesProvider;

  @Override
  public CommonDataBaby get() {
    // A new CommonDataBaby is constructed on every call.
    return newInstance(babyPreferencesProvider.get());
  }

  public static CommonDataBaby newInstance(BabyPreferences babyPreferences) {
    return new CommonDataBaby(babyPreferences);
  }
}
