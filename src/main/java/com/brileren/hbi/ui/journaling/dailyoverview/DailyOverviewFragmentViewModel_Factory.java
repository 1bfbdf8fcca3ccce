/*
 * Builds a DailyOverviewFragmentViewModel from two providers: get reads both and passes them to
 * newInstance, which calls the constructor. Unlike the intro factories, CommonDataBaby goes in as
 * a constructor argument rather than through BaseViewModel_MembersInjector, and no
 * member-injection step follows.
 */
package com.brileren.hbi.ui.journaling.dailyoverview;

import com.brileren.hbi.networking.model.CommonDataBaby;
import com.brileren.hbi.ui.journaling.dailyoverview.interactors.GetDailyOverviewItems;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DailyOverviewFragmentViewModel_Factory implements Factory<DailyOverviewFragmentViewModel> {
  public Provider<GetDailyOverviewItems> getDailyOverviewItemsProvider;

  public Provider<CommonDataBaby> commonDataBabyProvider;

  @Override
  public DailyOverviewFragmentViewModel get() {
    // Arguments are evaluated left to right, so getDailyOverviewItems is obtained before
    // commonDataBaby on each call.
    return newInstance(getDailyOverviewItemsProvider.get(), commonDataBabyProvider.get());
  }

  /**
   * Static so a caller holding both values can build the view model directly, without the
   * providers.
   */
  public static DailyOverviewFragmentViewModel newInstance(
      GetDailyOverviewItems getDailyOverviewItems, CommonDataBaby commonDataBaby) {
    return new DailyOverviewFragmentViewModel(getDailyOverviewItems, commonDataBaby);
  }
}
