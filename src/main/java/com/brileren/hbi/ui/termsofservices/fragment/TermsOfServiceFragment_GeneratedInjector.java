/*
 * Declares the injection method of the fragment's Hilt component.
 * Hilt_TermsOfServiceFragment.inject casts its component to this interface and calls it to fill
 * the fragment's fields.
 */
package com.brileren.hbi.ui.termsofservices.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TermsOfServiceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TermsOfServiceFragment_GeneratedInjector {
  void injectTermsOfServiceFragment(TermsOfServiceFragment termsOfServiceFragment);
}
