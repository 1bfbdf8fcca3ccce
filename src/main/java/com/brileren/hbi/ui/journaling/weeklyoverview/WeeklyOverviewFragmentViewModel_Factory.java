/*
 * Builds a WeeklyOverviewFragmentViewModel from GetDailyOverviewItems and the CommonDataBaby
 * value. get resolves both providers, and newInstance calls the constructor with them, items
 * first.
 */
package com.brileren.hbi.ui.journaling.weeklyoverview;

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
public final class WeeklyOverviewFragmentViewModel_Factory implements Factory<WeeklyOverviewFragmentViewModel> {
  public Provider<GetDailyOverviewItems> itemsProvider;

  public Provider<CommonDataBaby> babyProvider;

  @Override
  public WeeklyOverviewFragmentViewModel get() {
    // Each call constructs a new view model, and the items interactor it receives depends on the
    // binding behind itemsProvider.
    return newInstance(itemsProvider.get(), babyProvider.get());
  }

  public static WeeklyOverviewFragmentViewModel newInstance(GetDailyOverviewItems items,
      CommonDataBaby baby) {
    return new WeeklyOverviewFragmentViewModel(items, baby);
  }
}
