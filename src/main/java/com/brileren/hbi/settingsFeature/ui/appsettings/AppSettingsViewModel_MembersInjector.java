/*
 * Dagger members injector for AppSettingsViewModel. Its injectMembers body is empty, so passing an
 * instance through it leaves that instance unchanged.
 */
package com.brileren.hbi.settingsFeature.ui.appsettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AppSettingsViewModel_MembersInjector implements MembersInjector<AppSettingsViewModel> {
  @Override
  public void injectMembers(AppSettingsViewModel instance) {
  }
}
