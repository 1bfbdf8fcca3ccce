package com.brileren.hbi.snoo.ui.logs.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SnooLogsActivityViewModel_MembersInjector implements MembersInjector<SnooLogsActivityViewModel> {
  // Its injected members are BaseViewModel's, which the factory sets.
  @Override
  public void injectMembers(SnooLogsActivityViewModel instance) {
  }
}
