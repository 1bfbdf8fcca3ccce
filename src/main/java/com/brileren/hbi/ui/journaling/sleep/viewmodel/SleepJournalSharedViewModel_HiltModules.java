/*
 * Hilt modules for SleepJournalSharedViewModel in the view-model component. BindsModule is empty,
 * and KeyModule supplies the string that keys this view model.
 */
package com.brileren.hbi.ui.journaling.sleep.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SleepJournalSharedViewModel.class
)
public final class SleepJournalSharedViewModel_HiltModules {
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public static final class KeyModule {
    public static String provide() {
      // The key is the view model's fully qualified class name.
      return "com.brileren.hbi.ui.journaling.sleep.viewmodel.SleepJournalSharedViewModel";
    }
  }
}
