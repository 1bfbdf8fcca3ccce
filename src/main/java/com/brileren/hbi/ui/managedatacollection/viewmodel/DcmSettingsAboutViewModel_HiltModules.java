/*
 * Pairs an empty binds module in the singleton component with a key module in the view model
 * component. The key module's provide method returns the fully qualified name of
 * DcmSettingsAboutViewModel as a string.
 */
package com.brileren.hbi.ui.managedatacollection.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = DcmSettingsAboutViewModel.class
)
public final class DcmSettingsAboutViewModel_HiltModules {
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    public static String provide() {
      return "com.brileren.hbi.ui.managedatacollection.viewmodel.DcmSettingsAboutViewModel";
    }
  }
}
