/*
 * Implements Dagger's members injector for DcmProvisionScaleViewModel; injectMembers leaves the
 * instance unchanged, because the factory sets the common-data fields itself.
 */
package com.brileren.hbi.ui.managedatacollection.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DcmProvisionScaleViewModel_MembersInjector implements MembersInjector<DcmProvisionScaleViewModel> {
  @Override
  public void injectMembers(DcmProvisionScaleViewModel instance) {
  }
}
