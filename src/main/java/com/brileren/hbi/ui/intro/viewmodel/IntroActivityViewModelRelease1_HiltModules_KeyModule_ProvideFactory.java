/*
 * Turns the Release1 KeyModule string into a Factory. get delegates to the static provide, which
 * calls key and passes the result through checkNotNullFromProvides, so a null key fails at once
 * rather than reaching consumers.
 */
package com.brileren.hbi.ui.intro.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IntroActivityViewModelRelease1_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IntroActivityViewModelRelease1_HiltModules.KeyModule.key());
  }

  /**
   * Keeps one shared factory, created on first load of InstanceHolder; since the factory has no
   * fields, every caller can use the same instance.
   */
  public static final class InstanceHolder {
    public static final IntroActivityViewModelRelease1_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntroActivityViewModelRelease1_HiltModules_KeyModule_ProvideFactory();
  }
}
