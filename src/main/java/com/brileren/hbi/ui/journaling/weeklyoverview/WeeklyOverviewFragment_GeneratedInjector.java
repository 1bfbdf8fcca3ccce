/*
 * Hilt entry point on the fragment component. Hilt_WeeklyOverviewFragment.injectIfNeeded calls it
 * once per fragment to fill its @Inject members.
 */
package com.brileren.hbi.ui.journaling.weeklyoverview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WeeklyOverviewFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface WeeklyOverviewFragment_GeneratedInjector {
  void injectWeeklyOverviewFragment(WeeklyOverviewFragment weeklyOverviewFragment);
}
