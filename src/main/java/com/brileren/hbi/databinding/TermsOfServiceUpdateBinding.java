/*
 * Inflates R.layout.terms_of_service_update, whose root is the FragmentContainerView itself, so
 * the single field is also what getRoot returns. The constructor is private, so inflate is the
 * only way to get a binding.
 */
package com.brileren.hbi.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.brileren.hbi.R;

/** Binding for the terms_of_service_update layout: the host of the terms update screens. */
public final class TermsOfServiceUpdateBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView tosUpdateFragmentContainerView;

  private TermsOfServiceUpdateBinding(@NonNull FragmentContainerView rootView) {
    this.tosUpdateFragmentContainerView = rootView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return tosUpdateFragmentContainerView;
  }

  @NonNull
  public static TermsOfServiceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    View root = inflater.inflate(R.layout.terms_of_service_update, null, false);
    return new TermsOfServiceUpdateBinding((FragmentContainerView) root);
  }
}
