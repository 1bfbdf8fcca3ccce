/*
 * Declares the entry point, installed in the fragment component, through which the dependency
 * graph fills the injected members of a DcmTosUpdateFragment.
 */
package com.brileren.hbi.ui.managedatacollection.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DcmTosUpdateFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DcmTosUpdateFragment_GeneratedInjector {
  void injectDcmTosUpdateFragment(DcmTosUpdateFragment dcmTosUpdateFragment);
}
