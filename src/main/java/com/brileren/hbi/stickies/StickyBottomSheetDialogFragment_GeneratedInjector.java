/*
 * Hilt entry point in the fragment component; the sticky bottom sheet's base casts its generated
 * component to this interface and calls it to inject the fragment.
 */
package com.brileren.hbi.stickies;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StickyBottomSheetDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StickyBottomSheetDialogFragment_GeneratedInjector {
  void injectStickyBottomSheetDialogFragment(StickyBottomSheetDialogFragment stickyBottomSheetDialogFragment);
}
