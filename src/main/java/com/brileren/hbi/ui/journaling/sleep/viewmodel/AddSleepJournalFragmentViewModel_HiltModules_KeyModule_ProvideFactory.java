/*
 * Exposes KeyModule's view-model key as a Factory<String>. get and the static provideViewModelKey
 * return the same string, and InstanceHolder keeps one shared factory because it holds no state.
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
public final class AddSleepJournalFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelKey();
  }

  public static String provideViewModelKey() {
    // If provide returned null, checkNotNullFromProvides would throw here, so a null key does not
    // reach consumers.
    return Preconditions.checkNotNullFromProvides(AddSleepJournalFragmentViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final AddSleepJournalFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddSleepJournalFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
