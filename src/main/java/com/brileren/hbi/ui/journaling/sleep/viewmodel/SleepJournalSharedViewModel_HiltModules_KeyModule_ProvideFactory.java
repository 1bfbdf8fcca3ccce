/*
 * Wraps SleepJournalSharedViewModel's key from KeyModule in a Factory<String>. get delegates to
 * provideViewModelKey, and one stateless instance lives in InstanceHolder.
 */
package com.brileren.hbi.ui.journaling.sleep.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SleepJournalSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelKey();
  }

  public static String provideViewModelKey() {
    // Null from provide is turned into an exception here instead of being handed on.
    return Preconditions.checkNotNullFromProvides(SleepJournalSharedViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the shared instance only when it is first used.
   */
  public static final class InstanceHolder {
    public static final SleepJournalSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SleepJournalSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
