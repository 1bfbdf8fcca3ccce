/*
 * Supplies the device hub view model's key string as a Dagger factory. Both get() and provideKey()
 * delegate to the key module, and checkNotNullFromProvides fails on a null result. InstanceHolder
 * keeps a single shared factory, which has no state of its own.
 */
package com.brileren.hbi.ui.deviceshub.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SnooDeviceHubViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(SnooDeviceHubViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final SnooDeviceHubViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SnooDeviceHubViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
