/*
 * Creates the retro cloud devices hub view model. The repository goes into the constructor, and
 * then three common data objects are set on fields declared by the base view model. Each of the
 * four provider fields must be assigned before get() runs, because get() calls all of them, and
 * each call builds a new instance.
 */
package com.brileren.hbi.ui.deviceshub.rc.viewmodel;

import com.brileren.hbi.BaseViewModel_MembersInjector;
import com.brileren.hbi.networking.model.CommonData;
import com.brileren.hbi.networking.model.CommonDataBaby;
import com.brileren.hbi.networking.model.CommonDataSnooDevice;
import com.brileren.hbi.networking.repository.DeviceHubRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DevicesHubRetroCloudViewModel_Factory implements Factory<DevicesHubRetroCloudViewModel> {
  public Provider<DeviceHubRepository> repositoryProvider;

  public Provider<CommonData> commonDataProvider;

  public Provider<CommonDataBaby> commonDataBabyProvider;

  public Provider<CommonDataSnooDevice> commonDataSnooDeviceProvider;

  @Override
  public DevicesHubRetroCloudViewModel get() {
    // Construction comes first because the base view model fields can only be set on an instance
    // that already exists.
    DevicesHubRetroCloudViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectCommonData(instance, commonDataProvider.get());
    BaseViewModel_MembersInjector.injectCommonDataBaby(instance, commonDataBabyProvider.get());
    BaseViewModel_MembersInjector.injectCommonDataSnooDevice(instance, commonDataSnooDeviceProvider.get());
    return instance;
  }

  public static DevicesHubRetroCloudViewModel newInstance(DeviceHubRepository repository) {
    return new DevicesHubRetroCloudViewModel(repository);
  }
}
