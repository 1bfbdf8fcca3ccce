/*
 * Minimal view binding that holds one root view, set by its constructor and returned from getRoot,
 * and looks up no child views.
 */
package com.brileren.hbi.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentAssignBabyProvisioningBinding implements ViewBinding {
  public final View rootView;

  public FragmentAssignBabyProvisioningBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
