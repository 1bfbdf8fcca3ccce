package com.brileren.hbi.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding with no fields or bind and inflate methods declared here.
 */
public final class JournalingDailyOverviewItemBinding implements ViewBinding {
  // No view of its layout is bound by id; the binding holds just its root.
  private final android.view.View rootView;

  public JournalingDailyOverviewItemBinding(android.view.View rootView) {
    this.rootView = rootView;
  }

  @Override
  public android.view.View getRoot() {
    return rootView;
  }
}
