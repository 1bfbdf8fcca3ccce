/*
 * Inflates the filter screen's layout with no parent and exposes its frame root and the
 * ComposeView under compose_view; the caller shows getRoot() and supplies the ComposeView's
 * content.
 */
package com.brileren.hbi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brileren.hbi.R;

/** Binding for the multi_select_filter_activity layout: a frame holding the filter's ComposeView. */
public final class MultiSelectFilterActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private MultiSelectFilterActivityBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiSelectFilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.multi_select_filter_activity, null, false);
    // The top view must be a FrameLayout or the cast throws; the ComposeView is searched for among
    // the root's descendants.
    return new MultiSelectFilterActivityBinding((FrameLayout) root,
        ViewBindings.findChildViewById(root, R.id.compose_view));
  }
}
