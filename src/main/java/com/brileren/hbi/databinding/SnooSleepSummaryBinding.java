/*
 * Gives typed access to the views of R.layout.snoo_sleep_summary. Both inflate overloads end in
 * bind, which looks the RecyclerView up by ID under the root and throws a NullPointerException
 * naming the missing resource, so a binding is never built without that view. getRoot returns the
 * same RelativeLayout that bind was given.
 */
package com.brileren.hbi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brileren.hbi.R;

/** Binding for the snoo_sleep_summary layout: the list of the day's sessions. */
public final class SnooSleepSummaryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView sleepSummaryRecyclerView;

  public SnooSleepSummaryBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView sleepSummaryRecyclerView) {
    this.rootView = rootView;
    this.sleepSummaryRecyclerView = sleepSummaryRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnooSleepSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnooSleepSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params;
    // attaching is a separate addView, and that step needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.snoo_sleep_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnooSleepSummaryBinding bind(@NonNull View rootView) {
    RecyclerView sleepSummaryRecyclerView = ViewBindings.findChildViewById(rootView, R.id.sleep_summary_recycler_view);
    if (sleepSummaryRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.sleep_summary_recycler_view));
    }
    return new SnooSleepSummaryBinding((RelativeLayout) rootView, sleepSummaryRecyclerView);
  }
}
