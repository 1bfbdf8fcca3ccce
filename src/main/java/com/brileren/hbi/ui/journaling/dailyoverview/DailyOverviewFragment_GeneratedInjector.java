/*
 * Declares the fragment-component entry point that Hilt_DailyOverviewFragment.inject casts the
 * component to, so it can call injectDailyOverviewFragment on the fragment.
 */
package com.brileren.hbi.ui.journaling.dailyoverview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DailyOverviewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DailyOverviewFragment_GeneratedInjector {
  /**
   * Takes the concrete fragment, which is why inject casts this to DailyOverviewFragment before
   * calling it.
   */
  void injectDailyOverviewFragment(DailyOverviewFragment dailyOverviewFragment);
}
