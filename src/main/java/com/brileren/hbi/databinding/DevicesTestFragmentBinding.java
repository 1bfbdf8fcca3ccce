/*
 * Wraps a CoordinatorLayout root as a ViewBinding with no child view fields; the private
 * constructor lets only this class create instances, and getRoot returns that root.
 */
package com.brileren.hbi.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class DevicesTestFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private DevicesTestFragmentBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
