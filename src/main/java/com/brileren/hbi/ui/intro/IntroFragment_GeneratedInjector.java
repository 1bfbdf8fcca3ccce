/*
 * Hilt entry point in FragmentComponent whose injectFragment supplies IntroFragment's injected
 * members. Hilt_IntroFragment.inject reaches it by casting the component to this interface.
 */
package com.brileren.hbi.ui.intro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IntroFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface IntroFragment_GeneratedInjector {
  void injectFragment(IntroFragment introFragment);
}
