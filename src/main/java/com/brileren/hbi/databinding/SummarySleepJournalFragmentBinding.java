/*
 * Builds the binding only through inflate, because the constructor is private. It keeps the
 * inflated FrameLayout root and the RecyclerView found beneath it.
 */
package com.brileren.hbi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brileren.hbi.R;

/**
 * View binding for summary_sleep_journal_fragment: the week's sleep summary list.
 */
public final class SummarySleepJournalFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView sleepSummaryRecyclerView;

  private SummarySleepJournalFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView sleepSummaryRecyclerView) {
    this.rootView = rootView;
    this.sleepSummaryRecyclerView = sleepSummaryRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummarySleepJournalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back unattached, and
    // LayoutInflater has no parent against which to resolve the root's layout_* attributes.
    // Attaching the view is left to the caller.
    View root = inflater.inflate(R.layout.summary_sleep_journal_fragment, null, false);
    return new SummarySleepJournalFragmentBinding((FrameLayout) root, root.findViewById(R.id.sleep_summary_recycler_view));
  }
}
