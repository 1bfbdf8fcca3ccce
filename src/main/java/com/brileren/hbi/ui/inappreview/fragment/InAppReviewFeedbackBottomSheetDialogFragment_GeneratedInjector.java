/*
 * Hilt entry point installed in FragmentComponent. Its one method, injectFragment, fills the
 * injectable members of an InAppReviewFeedbackBottomSheetDialogFragment.
 * Hilt_InAppReviewFeedbackBottomSheetDialogFragment.inject casts the component to this type to
 * call it.
 */
package com.brileren.hbi.ui.inappreview.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InAppReviewFeedbackBottomSheetDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InAppReviewFeedbackBottomSheetDialogFragment_GeneratedInjector {
  void injectFragment(InAppReviewFeedbackBottomSheetDialogFragment inAppReviewFeedbackBottomSheetDialogFragment);
}
