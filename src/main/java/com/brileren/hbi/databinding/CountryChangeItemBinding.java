/*
 * Stands as a ViewBinding whose getRoot returns null rather than a view.
 */
package com.brileren.hbi.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CountryChangeItemBinding implements ViewBinding {

  @Override
  public View getRoot() {
    return null;
  }
}
