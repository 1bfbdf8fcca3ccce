/*
 * Exposes the KeyModule string as a Factory. get delegates to the static provide, which calls key
 * and passes the result through checkNotNullFromProvides, so a null key fails at once instead of
 * reaching consumers.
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
public final class IntroActivityViewModelFull_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IntroActivityViewModelFull_HiltModules.KeyModule.key());
  }

  /**
   * Holds one shared factory, created when InstanceHolder is first loaded; the factory has no
   * fields, so a single instance serves every caller.
   */
  public static final class InstanceHolder {
    public static final IntroActivityViewModelFull_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntroActivityViewModelFull_HiltModules_KeyModule_ProvideFactory();
  }
}
