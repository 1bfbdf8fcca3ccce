/*
 * Declares a Hilt entry point in the fragment component whose single method injects the members of
 * a SettingsAboutDcmFragment passed to it.
 */
package com.brileren.hbi.ui.managedatacollection.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SettingsAboutDcmFragment.class
)
public interface SettingsAboutDcmFragment_GeneratedInjector {
  void injectSettingsAboutDcmFragment(SettingsAboutDcmFragment settingsAboutDcmFragment);
}
