package com.brileren.hbi.snoo.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Ties this entry point to SnooProvisioningActivity, and the component manager casts its component to this
 * type in inject.
 */
@OriginatingElement(
    topLevelClass = SnooProvisioningActivity.class
)
@GeneratedEntryPoint
@InstallIn({
    ActivityComponent.class
})
public interface SnooProvisioningActivity_GeneratedInjector {
  // Fills the activity's injected fields from the activity component.
  void injectSnooProvisioningActivity(SnooProvisioningActivity snooProvisioningActivity);
}
