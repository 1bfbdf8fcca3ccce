/*
 * Builds a GetDailyOverviewItems from three interactors: the grouped feeding sessions, the grouped
 * sleep sessions and the diaper sessions. get() takes one value from each provider, and
 * newInstance is the one place the constructor is called.
 */
package com.brileren.hbi.ui.journaling.dailyoverview.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDailyOverviewItems_Factory implements Factory<GetDailyOverviewItems> {
  public Provider<GetGroupedFeedingSessions> feedingSessionsProvider;

  public Provider<GetGroupedSleepSessions> sleepSessionsProvider;

  public Provider<GetDiaperSessions> diaperSessionsProvider;

  @Override
  public GetDailyOverviewItems get() {
    // The providers are read in constructor order (feeding, sleep, diaper), and every call builds
    // a new instance.
    return newInstance(feedingSessionsProvider.get(), sleepSessionsProvider.get(), diaperSessionsProvider.get());
  }

  public static GetDailyOverviewItems newInstance(GetGroupedFeedingSessions feedingSessions,
      GetGroupedSleepSessions sleepSessions, GetDiaperSessions diaperSessions) {
    return new GetDailyOverviewItems(feedingSessions, sleepSessions, diaperSessions);
  }
}
