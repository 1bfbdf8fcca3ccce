/*
 * Declares a Hilt entry point installed in the fragment component, whose single method injects the
 * members of the SnooProvisioningDcmFragment instance passed in.
 */
package com.brileren.hbi.ui.managedatacollection.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SnooProvisioningDcmFragment.class
)
public interface SnooProvisioningDcmFragment_GeneratedInjector {
  void injectSnooProvisioningDcmFragment(SnooProvisioningDcmFragment snooProvisioningDcmFragment);
}
