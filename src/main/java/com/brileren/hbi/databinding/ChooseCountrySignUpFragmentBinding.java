/*
 * Implements the ViewBinding contract with a getRoot that returns null.
 */
package com.brileren.hbi.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ChooseCountrySignUpFragmentBinding implements ViewBinding {

  @Override
  public View getRoot() {
    return null;
  }
}
