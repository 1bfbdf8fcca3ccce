/*
 * Member injector for the device hub view model. injectMembers does nothing; the factory sets the
 * base fields after construction instead.
 */
package com.brileren.hbi.ui.deviceshub.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SnooDeviceHubViewModel_MembersInjector implements MembersInjector<SnooDeviceHubViewModel> {
  @Override
  public void injectMembers(SnooDeviceHubViewModel instance) {
    // No members to inject.
  }
}
