/*
 * Inflates the nursing summary layout with no parent and exposes its root frame plus the list
 * under feeding_summary_recycler_view, so callers attach getRoot() and configure the list through
 * the field.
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
 * View binding for feeding_journal_nursing_summary_fragment: the nursing feedings' list.
 */
public final class FeedingJournalNursingSummaryFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FeedingJournalNursingSummaryFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedingJournalNursingSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.feeding_journal_nursing_summary_fragment, null, false);
    // The root must be a FrameLayout or the cast throws; the list is looked up under the id shared
    // with the bottle and solid summaries.
    return new FeedingJournalNursingSummaryFragmentBinding((FrameLayout) root, root.findViewById(R.id.feeding_summary_recycler_view));
  }
}
