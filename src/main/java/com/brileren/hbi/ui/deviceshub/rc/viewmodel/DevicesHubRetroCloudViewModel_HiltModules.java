/*
 * Holds the Hilt modules for the retro cloud view model: an empty binds module in the view model
 * component, and a key module in the activity-retained component that returns the view model's
 * fully qualified class name as its key.
 */
package com.brileren.hbi.ui.deviceshub.rc.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DevicesHubRetroCloudViewModel.class
)
public final class DevicesHubRetroCloudViewModel_HiltModules {
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    public static String provide() {
      return "com.brileren.hbi.ui.deviceshub.rc.viewmodel.DevicesHubRetroCloudViewModel";
    }
  }
}
