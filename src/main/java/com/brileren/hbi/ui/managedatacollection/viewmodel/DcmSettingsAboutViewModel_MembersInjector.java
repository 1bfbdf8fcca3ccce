/*
 * Implements Dagger's members injector for DcmSettingsAboutViewModel; injectMembers leaves the
 * instance unchanged, because the factory sets the common-data fields itself.
 */
package com.brileren.hbi.ui.managedatacollection.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DcmSettingsAboutViewModel_MembersInjector implements MembersInjector<DcmSettingsAboutViewModel> {
  @Override
  public void injectMembers(DcmSettingsAboutViewModel instance) {
  }
}
