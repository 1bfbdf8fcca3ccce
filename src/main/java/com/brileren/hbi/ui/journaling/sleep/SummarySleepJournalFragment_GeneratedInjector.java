/*
 * Hilt entry point on the fragment component, through which the component fills the @Inject
 * members of a SummarySleepJournalFragment.
 */
package com.brileren.hbi.ui.journaling.sleep;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SummarySleepJournalFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SummarySleepJournalFragment_GeneratedInjector {
  void inject(SummarySleepJournalFragment summarySleepJournalFragment);
}
