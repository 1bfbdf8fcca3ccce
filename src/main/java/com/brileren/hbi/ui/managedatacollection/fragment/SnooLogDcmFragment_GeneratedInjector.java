/*
 * Declares a Hilt entry point in the fragment component with one method that injects the members
 * of a SnooLogDcmFragment.
 */
package com.brileren.hbi.ui.managedatacollection.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SnooLogDcmFragment.class
)
public interface SnooLogDcmFragment_GeneratedInjector {
  void injectSnooLogDcmFragment(SnooLogDcmFragment snooLogDcmFragment);
}
