/*
 * Dagger factory whose get() builds a new DevicesHubRetroCloudAdapter on each call, with no
 * dependencies. Because the factory holds no state, InstanceHolder keeps a single shared INSTANCE.
 */
package com.brileren.hbi.ui.deviceshub.rc.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevicesHubRetroCloudAdapter_Factory implements Factory<DevicesHubRetroCloudAdapter> {
  @Override
  public DevicesHubRetroCloudAdapter get() {
    return newInstance();
  }

  public static DevicesHubRetroCloudAdapter newInstance() {
    return new DevicesHubRetroCloudAdapter();
  }

  /**
   * Holder idiom: INSTANCE is created only when InstanceHolder is first loaded.
   */
  public static final class InstanceHolder {
    public static final DevicesHubRetroCloudAdapter_Factory INSTANCE = new DevicesHubRetroCloudAdapter_Factory();
  }
}
