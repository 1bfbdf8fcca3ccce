/*
 * Pairs two Hilt modules for InAppReviewFeedbackViewModel. BindsModule is installed in
 * ViewModelComponent, and KeyModule is installed in ActivityRetainedComponent. KeyModule's getKey
 * returns the view model's fully qualified class name as a string key.
 */
package com.brileren.hbi.ui.inappreview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = InAppReviewFeedbackViewModel.class
)
public  final class InAppReviewFeedbackViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public  abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public  static final class KeyModule {
    public static String getKey() {
      return "com.brileren.hbi.ui.inappreview.InAppReviewFeedbackViewModel";
    }
  }
}
