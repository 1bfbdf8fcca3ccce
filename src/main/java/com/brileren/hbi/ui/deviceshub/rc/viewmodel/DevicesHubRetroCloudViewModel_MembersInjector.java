/*
 * Member injector for the retro cloud view model. injectMembers does nothing; the factory builds
 * the view model and sets its base fields instead.
 */
package com.brileren.hbi.ui.deviceshub.rc.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DevicesHubRetroCloudViewModel_MembersInjector implements MembersInjector<DevicesHubRetroCloudViewModel> {
  @Override
  public void injectMembers(DevicesHubRetroCloudViewModel instance) {
    // No members to inject.
  }
}
