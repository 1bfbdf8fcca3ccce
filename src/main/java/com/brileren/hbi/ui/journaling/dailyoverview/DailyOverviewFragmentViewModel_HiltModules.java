/*
 * Declares the two Hilt modules tied to DailyOverviewFragmentViewModel: an empty BindsModule
 * installed in the view-model component, and a KeyModule in the activity-retained component whose
 * key returns the class's fully qualified name.
 */
package com.brileren.hbi.ui.journaling.dailyoverview;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * The hilt modules for the DailyOverviewFragmentViewModel class.
 */
@OriginatingElement(
    topLevelClass = DailyOverviewFragmentViewModel.class
)
public final class DailyOverviewFragmentViewModel_HiltModules {
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    public static String key() {
      // The literal spells out the view model's qualified class name, so renaming or moving the
      // class leaves this key out of step with it.
      return "com.brileren.hbi.ui.journaling.dailyoverview.DailyOverviewFragmentViewModel";
    }
  }
}
