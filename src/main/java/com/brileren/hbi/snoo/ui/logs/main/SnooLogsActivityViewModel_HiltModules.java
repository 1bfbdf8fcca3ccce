/*
 * Holds two Hilt modules tied to SnooLogsActivityViewModel. BindsModule is installed in the
 * view-model component and declares no bindings. KeyModule is installed in the activity-retained
 * component and supplies the view model's fully qualified class name as a string.
 */
package com.brileren.hbi.snoo.ui.logs.main;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SnooLogsActivityViewModel.class
)
public final class SnooLogsActivityViewModel_HiltModules {
  @Module
  @InstallIn({ViewModelComponent.class})
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    public static String provide() {
      return "com.brileren.hbi.snoo.ui.logs.main.SnooLogsActivityViewModel";
    }
  }
}
