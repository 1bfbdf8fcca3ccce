/*
 * Entry point installed in Hilt's FragmentComponent, whose single method injects the dependencies
 * of a SnooSleepDailyOverviewFragment.
 */
package com.brileren.hbi.snoo.ui.logs.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SnooSleepDailyOverviewFragment.class
)
public interface SnooSleepDailyOverviewFragment_GeneratedInjector {
  void injectSnooSleepDailyOverviewFragment(SnooSleepDailyOverviewFragment snooSleepDailyOverviewFragment);
}
