/*
 * Inflates the like/dislike sheet's layout with no parent and exposes its frame root and the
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

/** View binding of in_app_review_like_dislike_bottom_sheet_dialog_fragment.xml (the in-app review like/dislike sheet): a ComposeView in a frame. */
public final class InAppReviewLikeDislikeBottomSheetDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private InAppReviewLikeDislikeBottomSheetDialogFragmentBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppReviewLikeDislikeBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.in_app_review_like_dislike_bottom_sheet_dialog_fragment, null, false);
    // The cast needs a FrameLayout at the layout's top; compose_view is searched for among the
    // root's descendants, not the root itself.
    return new InAppReviewLikeDislikeBottomSheetDialogFragmentBinding((FrameLayout) root, ViewBindings.findChildViewById(root, R.id.compose_view));
  }
}
