/*
 * Entry point in the fragment component; Hilt_ActionStatusBottomSheet.inject casts its component
 * to this type and calls it.
 */
package com.brileren.hbi.retrocloud.ui.actionstatus.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ActionStatusBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ActionStatusBottomSheet_GeneratedInjector {
  void injectActionStatusBottomSheet(ActionStatusBottomSheet actionStatusBottomSheet);
}
