/*
 * Wraps the intro_slider_fragment layout, a ConstraintLayout holding one image and one text view.
 * It follows the same inflate-then-bind path as IntroFragmentBinding: each inflate overload ends
 * in bind, which finds both children by id or throws naming the first one missing.
 */
package com.brileren.hbi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brileren.hbi.R;

public final class IntroSliderFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView sliderImage;

  @NonNull
  public final TextView sliderText;

  public IntroSliderFragmentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView sliderImage, @NonNull final TextView sliderText) {
    this.rootView = rootView;
    this.sliderImage = sliderImage;
    this.sliderText = sliderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroSliderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroSliderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating so that bind receives the slider's own
    // ConstraintLayout, not parent.
    View root = inflater.inflate(R.layout.intro_slider_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroSliderFragmentBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the error below with its id.
    int id;
    missingId: {
      // sliderImage is looked up before sliderText, so if both are absent the error names
      // slider_image.
      id = R.id.slider_image;
      ImageView sliderImage = ViewBindings.findChildViewById(rootView, id);
      if (sliderImage == null) {
        break missingId;
      }

      id = R.id.slider_text;
      TextView sliderText = ViewBindings.findChildViewById(rootView, id);
      if (sliderText == null) {
        break missingId;
      }

      // Throws a ClassCastException if rootView is not a ConstraintLayout, even though both
      // children were found.
      return new IntroSliderFragmentBinding((ConstraintLayout) rootView, sliderImage, sliderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
