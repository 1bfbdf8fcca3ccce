/*
 * Wraps a root view it is given as a ViewBinding with no child references; getRoot returns that
 * same view.
 */
package com.brileren.hbi.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class StartupDummyFragmentBinding implements ViewBinding {
  public final View rootView;

  public StartupDummyFragmentBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
