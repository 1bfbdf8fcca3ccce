package com.brileren.hbi.ui.intro;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.brileren.hbi.R;

/**
 * The two actions that leave this destination: the conditions confirmation and the terms screen.
 */
public class IntroFragmentDirections {
  private IntroFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionIntroFragmentToConditionsConfirmationFragment() {
    return new ActionOnlyNavDirections(R.id.action_introFragment_to_conditionsConfirmationFragment);
  }

  @NonNull
  public static NavDirections actionIntroFragmentToTosFragment() {
    return new ActionOnlyNavDirections(R.id.action_introFragment_to_tosFragment);
  }
}
