/*
 * Declares a Hilt entry point installed in the fragment component, through which
 * ScaleProvisionDcmFragment receives its injected members by way of its single inject method.
 */
package com.brileren.hbi.ui.managedatacollection.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ScaleProvisionDcmFragment.class
)
public interface ScaleProvisionDcmFragment_GeneratedInjector {
  void injectScaleProvisionDcmFragment(ScaleProvisionDcmFragment scaleProvisionDcmFragment);
}
