package com.brileren.hbi.ui.intro.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A {@link MembersInjector} for {@link IntroActivityViewModelRelease1}
 */
@QualifierMetadata
@DaggerGenerated
public final class IntroActivityViewModelRelease1_MembersInjector implements MembersInjector<IntroActivityViewModelRelease1> {
  /**
   * Left empty because the factory sets the base-class members itself.
   */
  @Override
  public void injectMembers(IntroActivityViewModelRelease1 instance) {
    // Members are injected by the factory through BaseViewModel_MembersInjector.
  }
}
