/*
 * Hilt entry point installed in FragmentComponent whose injectFragment fills the injectable
 * members of an InAppReviewLikeDislikeBottomSheetDialogFragment.
 * Hilt_InAppReviewLikeDislikeBottomSheetDialogFragment.inject reaches it by casting the fragment's
 * component to this interface.
 */
package com.brileren.hbi.ui.inappreview.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InAppReviewLikeDislikeBottomSheetDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InAppReviewLikeDislikeBottomSheetDialogFragment_GeneratedInjector {
  void injectFragment(InAppReviewLikeDislikeBottomSheetDialogFragment inAppReviewLikeDislikeBottomSheetDialogFragment);
}
