/*
 * Dagger members injector for BabyProfileFragmentBase. injectMembers does nothing; the static
 * injectImageUtils assigns the given ImageUtils directly to the fragment's imageUtils field.
 */
package com.brileren.hbi.ui.babyprofile;

import com.brileren.hbi.utils.ImageUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BabyProfileFragmentBase_MembersInjector implements MembersInjector<BabyProfileFragmentBase> {
  @Override
  public void injectMembers(BabyProfileFragmentBase instance) {
  }
  public static void injectImageUtils(BabyProfileFragmentBase instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
