/*
 * Hilt modules for AddSleepJournalFragmentViewModel, installed in the view-model component.
 * BindsModule declares nothing, and KeyModule supplies this view model's string key.
 */
package com.brileren.hbi.ui.journaling.sleep.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AddSleepJournalFragmentViewModel.class
)
public final class AddSleepJournalFragmentViewModel_HiltModules {
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public static final class KeyModule {
    public static String provide() {
      // The key equals the view model's fully qualified class name.
      return "com.brileren.hbi.ui.journaling.sleep.viewmodel.AddSleepJournalFragmentViewModel";
    }
  }
}
