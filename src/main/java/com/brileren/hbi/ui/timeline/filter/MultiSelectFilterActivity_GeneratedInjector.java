/*
 * Declares the injection method of the activity's Hilt component.
 * Hilt_MultiSelectFilterActivity.inject casts generatedComponent to this interface to fill the
 * activity's fields.
 */
package com.brileren.hbi.ui.timeline.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MultiSelectFilterActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MultiSelectFilterActivity_GeneratedInjector {
  void injectMultiSelectFilterActivity(MultiSelectFilterActivity multiSelectFilterActivity);
}
