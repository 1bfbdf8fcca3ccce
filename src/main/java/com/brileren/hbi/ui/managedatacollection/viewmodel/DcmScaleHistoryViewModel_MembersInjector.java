/*
 * Implements Dagger's members injector for DcmScaleHistoryViewModel; injectMembers changes
 * nothing, because the factory sets the common-data fields itself.
 */
package com.brileren.hbi.ui.managedatacollection.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DcmScaleHistoryViewModel_MembersInjector implements MembersInjector<DcmScaleHistoryViewModel> {
  @Override
  public void injectMembers(DcmScaleHistoryViewModel instance) {
  }
}
