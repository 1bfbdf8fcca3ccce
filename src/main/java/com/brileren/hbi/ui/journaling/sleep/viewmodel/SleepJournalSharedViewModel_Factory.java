/*
 * Builds a SleepJournalSharedViewModel from the grouped sleep sessions interactor and the
 * CommonDataBaby value. get draws both from providers, and newInstance passes them to the
 * constructor in that order.
 */
package com.brileren.hbi.ui.journaling.sleep.viewmodel;

import com.brileren.hbi.networking.model.CommonDataBaby;
import com.brileren.hbi.ui.journaling.dailyoverview.interactors.GetGroupedSleepSessions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SleepJournalSharedViewModel_Factory implements Factory<SleepJournalSharedViewModel> {
  public Provider<GetGroupedSleepSessions> sleepSessionsProvider;

  public Provider<CommonDataBaby> babyProvider;

  @Override
  public SleepJournalSharedViewModel get() {
    // Nothing is kept between calls, so each call builds a new view model from whatever the two
    // providers return.
    return newInstance(sleepSessionsProvider.get(), babyProvider.get());
  }

  public static SleepJournalSharedViewModel newInstance(GetGroupedSleepSessions sleepSessions,
      CommonDataBaby baby) {
    return new SleepJournalSharedViewModel(sleepSessions, baby);
  }
}
