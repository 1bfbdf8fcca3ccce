/*
 * Builds SnooLogsActivityViewModel instances for Dagger. get() constructs the view model with no
 * arguments, then sets its three common-data members through BaseViewModel_MembersInjector, taking
 * each value from its provider.
 */
package com.brileren.hbi.snoo.ui.logs.main;

import com.brileren.hbi.BaseViewModel_MembersInjector;
import com.brileren.hbi.networking.model.CommonData;
import com.brileren.hbi.networking.model.CommonDataBaby;
import com.brileren.hbi.networking.model.CommonDataSnooDevice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SnooLogsActivityViewModel_Factory implements Factory<SnooLogsActivityViewModel> {
  // Assigned directly by the generated component
  public Provider<CommonData> commonDataProvider;

  public Provider<CommonDataBaby> commonDataBabyProvider;

  public Provider<CommonDataSnooDevice> commonDataSnooDeviceProvider;

  @Override
  public SnooLogsActivityViewModel get() {
    // Members are set only after construction, so the constructor cannot use them yet. Each get()
    // call queries all three providers again, so whether instances are shared depends on how those
    // providers are scoped.
    SnooLogsActivityViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectCommonData(instance, commonDataProvider.get());
    BaseViewModel_MembersInjector.injectCommonDataBaby(instance, commonDataBabyProvider.get());
    BaseViewModel_MembersInjector.injectCommonDataSnooDevice(instance, commonDataSnooDeviceProvider.get());
    return instance;
  }

  /**
   * Calling newInstance alone skips member injection and yields a view model whose common-data
   * members are not yet set.
   */
  public static SnooLogsActivityViewModel newInstance() {
    return new SnooLogsActivityViewModel();
  }
}
