/*
 * Hilt entry point in the fragment component through which the weekly overview fragment is
 * injected: a component cast to this interface fills the given fragment's injected fields.
 */
package com.brileren.hbi.snoo.ui.logs.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SnooSleepWeeklyOverviewFragment.class
)
public interface SnooSleepWeeklyOverviewFragment_GeneratedInjector {
  void injectSnooSleepWeeklyOverviewFragment(SnooSleepWeeklyOverviewFragment snooSleepWeeklyOverviewFragment);
}
