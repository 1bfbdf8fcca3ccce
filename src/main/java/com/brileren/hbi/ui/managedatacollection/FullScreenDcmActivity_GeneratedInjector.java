/*
 * Declares the entry point, installed in the activity component, through which the dependency
 * graph fills the injected members of a FullScreenDcmActivity.
 */
package com.brileren.hbi.ui.managedatacollection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FullScreenDcmActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FullScreenDcmActivity_GeneratedInjector {
  void injectFullScreenDcmActivity(FullScreenDcmActivity activity);
}
