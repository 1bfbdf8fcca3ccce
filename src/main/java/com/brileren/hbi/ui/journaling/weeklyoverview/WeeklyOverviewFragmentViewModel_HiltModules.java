/*
 * Hilt modules for WeeklyOverviewFragmentViewModel in the view-model component. BindsModule
 * declares nothing, and KeyModule returns the string key.
 */
package com.brileren.hbi.ui.journaling.weeklyoverview;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = WeeklyOverviewFragmentViewModel.class
)
public final class WeeklyOverviewFragmentViewModel_HiltModules {
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public static final class KeyModule {
    public static String provide() {
      // The key matches the view model's fully qualified class name.
      return "com.brileren.hbi.ui.journaling.weeklyoverview.WeeklyOverviewFragmentViewModel";
    }
  }
}
