/*
 * Exposes the key module's name string as a Dagger factory. get delegates to the static provide,
 * which passes the value through checkNotNullFromProvides, so a null result would throw at that
 * point.
 */
package com.brileren.hbi.ui.managedatacollection.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DcmSettingsCountryChangeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DcmSettingsCountryChangeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds one shared factory, created the first time InstanceHolder is used.
   */
  public static final class InstanceHolder {
    public static final DcmSettingsCountryChangeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DcmSettingsCountryChangeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
