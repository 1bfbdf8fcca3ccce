/*
 * Declares the two Hilt modules tied to IntroActivityViewModelFull: an empty BindsModule installed
 * in the view-model component, and a KeyModule installed in the activity-retained component whose
 * key method returns the class's fully qualified name.
 */
package com.brileren.hbi.ui.intro.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * The hilt modules for the IntroActivityViewModelFull class.
 */
@OriginatingElement(
    topLevelClass = IntroActivityViewModelFull.class
)
public final class IntroActivityViewModelFull_HiltModules {
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    // The returned string spells out the view model's qualified class name, so renaming or moving
    // the class leaves this key out of step with it.
    public static String key() {
      return "com.brileren.hbi.ui.intro.viewmodel.IntroActivityViewModelFull";
    }
  }
}
