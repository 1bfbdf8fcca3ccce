/*
 * Member injector for AddSleepJournalFragmentViewModel that does nothing, because its factory sets
 * the base fields.
 */
package com.brileren.hbi.ui.journaling.sleep.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AddSleepJournalFragmentViewModel_MembersInjector implements MembersInjector<AddSleepJournalFragmentViewModel> {
  @Override
  public void injectMembers(AddSleepJournalFragmentViewModel instance) {
  }
}
