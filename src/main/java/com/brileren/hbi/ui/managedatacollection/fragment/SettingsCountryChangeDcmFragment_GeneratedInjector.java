/*
 * Declares a Hilt entry point installed in the fragment component, exposing one method that fills
 * the injected members of the SettingsCountryChangeDcmFragment it is given.
 */
package com.brileren.hbi.ui.managedatacollection.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SettingsCountryChangeDcmFragment.class
)
public interface SettingsCountryChangeDcmFragment_GeneratedInjector {
  void injectSettingsCountryChangeDcmFragment(
      SettingsCountryChangeDcmFragment settingsCountryChangeDcmFragment);
}
