/*
 * Fills the imageUtils field of a JournalingMainFragment. injectMembers takes a value from the
 * provider held since construction and writes it through the static injectImageUtils helper.
 */
package com.brileren.hbi.ui.journaling.main;

import com.brileren.hbi.utils.ImageUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class JournalingMainFragment_MembersInjector implements MembersInjector<JournalingMainFragment> {
  /**
   * This is a plain field write with no check, so a null is stored as given. The field has to be
   * reachable from this package.
   */
  public static void injectImageUtils(JournalingMainFragment instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }

  private final javax.inject.Provider<ImageUtils> imageUtilsProvider;

  public JournalingMainFragment_MembersInjector(javax.inject.Provider<ImageUtils> imageUtilsProvider) {
    this.imageUtilsProvider = imageUtilsProvider;
  }

  @Override
  public void injectMembers(JournalingMainFragment instance) {
    // The provider is asked on each call, so injecting the same fragment twice can store a
    // different ImageUtils.
    injectImageUtils(instance, imageUtilsProvider.get());
  }
}
