/*
 * Wraps the DailyOverviewFragmentViewModel key in a Factory: get calls the static provide, which
 * reads KeyModule.key and checks it with checkNotNullFromProvides, so a null key throws
 * immediately instead of propagating to consumers.
 */
package com.brileren.hbi.ui.journaling.dailyoverview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DailyOverviewFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DailyOverviewFragmentViewModel_HiltModules.KeyModule.key());
  }

  /**
   * One shared factory, created when InstanceHolder is first loaded; the class keeps no state, so
   * every caller can reuse this instance.
   */
  public static final class InstanceHolder {
    public static final DailyOverviewFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DailyOverviewFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
