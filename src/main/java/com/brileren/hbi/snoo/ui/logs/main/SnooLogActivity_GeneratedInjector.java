/*
 * Entry-point interface installed in the activity component. Hilt_SnooLogActivity casts its
 * generated component to this type and calls injectActivity to fill in the activity's members.
 */
package com.brileren.hbi.snoo.ui.logs.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SnooLogActivity.class
)
@GeneratedEntryPoint
@InstallIn({
    ActivityComponent.class
})
public interface SnooLogActivity_GeneratedInjector {
  void injectActivity(SnooLogActivity snooLogActivity);
}
