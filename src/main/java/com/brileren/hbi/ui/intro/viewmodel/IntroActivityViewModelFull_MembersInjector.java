package com.brileren.hbi.ui.intro.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A {@link MembersInjector} for {@link IntroActivityViewModelFull}
 */
@QualifierMetadata
@DaggerGenerated
public final class IntroActivityViewModelFull_MembersInjector implements MembersInjector<IntroActivityViewModelFull> {
  /**
   * Left empty because the factory sets the base-class members itself after construction.
   */
  @Override
  public void injectMembers(IntroActivityViewModelFull instance) {
    // Members are injected by the factory through BaseViewModel_MembersInjector.
  }
}
