/*
 * Supplies the retro cloud view model's key string as a Dagger factory. Both get() and
 * provideKey() delegate to the key module, and checkNotNullFromProvides fails if that module
 * returns null. InstanceHolder keeps a single shared factory, which has no state of its own.
 */
package com.brileren.hbi.ui.deviceshub.rc.viewmodel;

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
public final class DevicesHubRetroCloudViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(DevicesHubRetroCloudViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final DevicesHubRetroCloudViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DevicesHubRetroCloudViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
