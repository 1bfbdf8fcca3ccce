/*
 * Wraps an already inflated list-item view so that it can be passed wherever a ViewBinding is
 * expected; getRoot returns that view.
 */
package com.brileren.hbi.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class TunePickerListItemBinding implements ViewBinding {
  public final View rootView;

  public TunePickerListItemBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
