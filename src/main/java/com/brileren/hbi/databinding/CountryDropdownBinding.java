/*
 * Wraps an inflated country_dropdown layout so callers reach its select button as a field. bind
 * finds the button under the given root, fails at once when it is absent, and casts the root to
 * LinearLayout, so it must be given that layout's top view.
 */
package com.brileren.hbi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brileren.hbi.R;

/** Binding for the country_dropdown layout, included by the terms screen. */
public final class CountryDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button selectButton;

  private CountryDropdownBinding(@NonNull LinearLayout rootView, @NonNull Button selectButton) {
    this.rootView = rootView;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryDropdownBinding bind(@NonNull View rootView) {
    Button selectButton = ViewBindings.findChildViewById(rootView, R.id.select_button);
    // findChildViewById searches only the root's descendants; null means the layout has no
    // select_button, and the exception names that id's resource name.
    if (selectButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.select_button)));
    }
    return new CountryDropdownBinding((LinearLayout) rootView, selectButton);
  }
}
