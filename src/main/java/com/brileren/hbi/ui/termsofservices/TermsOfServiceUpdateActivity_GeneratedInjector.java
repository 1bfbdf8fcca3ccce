/*
 * Declares the method that Hilt's activity component implements to set the `@Inject` fields of
 * `TermsOfServiceUpdateActivity`. `Hilt_TermsOfServiceUpdateActivity.inject` casts its component
 * to this interface and calls it.
 */
package com.brileren.hbi.ui.termsofservices;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TermsOfServiceUpdateActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TermsOfServiceUpdateActivity_GeneratedInjector {
  void injectTermsOfServiceUpdateActivity(TermsOfServiceUpdateActivity termsOfServiceUpdateActivity);
}
