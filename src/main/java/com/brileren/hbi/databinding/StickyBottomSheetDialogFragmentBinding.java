/*
 * Inflates the sticky bottom sheet layout with no parent and exposes its root and compose view.
 * Because the constructor is private, inflate is the only way to obtain an instance.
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

/** View binding of sticky_bottom_sheet_dialog_fragment.xml (the sticky sheet): a ComposeView in a frame. */
public final class StickyBottomSheetDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private StickyBottomSheetDialogFragmentBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickyBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.sticky_bottom_sheet_dialog_fragment, null, false);
    // The cast requires the layout's top element to be a FrameLayout; composeView is whatever
    // findChildViewById returns for compose_view.
    return new StickyBottomSheetDialogFragmentBinding((FrameLayout) root, ViewBindings.findChildViewById(root, R.id.compose_view));
  }
}
