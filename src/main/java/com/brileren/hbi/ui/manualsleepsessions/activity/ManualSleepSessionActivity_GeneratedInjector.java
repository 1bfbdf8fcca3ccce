/*
 * Declares the method that Hilt's activity component implements to set the `@Inject` fields of
 * `ManualSleepSessionActivity`. `Hilt_ManualSleepSessionActivity.inject` casts its component to
 * this interface and calls it.
 */
package com.brileren.hbi.ui.manualsleepsessions.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ManualSleepSessionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ManualSleepSessionActivity_GeneratedInjector {
  void injectManualSleepSessionActivity(ManualSleepSessionActivity manualSleepSessionActivity);
}
