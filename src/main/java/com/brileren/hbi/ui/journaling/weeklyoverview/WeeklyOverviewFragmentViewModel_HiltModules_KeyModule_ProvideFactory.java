/*
 * Serves WeeklyOverviewFragmentViewModel's key as a Factory<String>. get and the static
 * provideViewModelKey both return KeyModule.provide's string, and InstanceHolder keeps a single
 * shared factory.
 */
package com.brileren.hbi.ui.journaling.weeklyoverview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WeeklyOverviewFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelKey();
  }

  public static String provideViewModelKey() {
    // checkNotNullFromProvides rejects a null from provide by throwing, so callers get a non-null
    // string.
    return Preconditions.checkNotNullFromProvides(WeeklyOverviewFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The factory has no state, so a single instance held here is enough.
   */
  public static final class InstanceHolder {
    public static final WeeklyOverviewFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeeklyOverviewFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
