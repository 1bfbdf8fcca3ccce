/*
 * Inflates the review feedback sheet's layout with no parent and exposes its frame root and the
 * ComposeView found under compose_view, which callers fill with composable content.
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

/** View binding of in_app_review_feedback_bottom_sheet_dialog_fragment.xml (the in-app review feedback sheet): a ComposeView in a frame. */
public final class InAppReviewFeedbackBottomSheetDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private InAppReviewFeedbackBottomSheetDialogFragmentBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppReviewFeedbackBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.in_app_review_feedback_bottom_sheet_dialog_fragment, null, false);
    // The root is cast to FrameLayout, so the layout's top view must be one; compose_view is
    // searched for only among its descendants.
    return new InAppReviewFeedbackBottomSheetDialogFragmentBinding((FrameLayout) root, ViewBindings.findChildViewById(root, R.id.compose_view));
  }
}
