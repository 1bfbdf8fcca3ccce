/*
 * Entry point in the fragment component through which CountryChangeFragment's @Inject fields are
 * filled; the fragment's base class casts its component to this interface.
 */
package com.brileren.hbi.settingsFeature.ui.about;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Injects CountryChangeFragment, as Hilt generates for each @AndroidEntryPoint fragment. */
@OriginatingElement(
    topLevelClass = CountryChangeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CountryChangeFragment_GeneratedInjector {
  void injectCountryChangeFragment(CountryChangeFragment countryChangeFragment);
}
