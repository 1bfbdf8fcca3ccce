/*
 * Gives typed access to R.layout.weekly_overview: the root LinearLayout, the ViewPager2 and the
 * WeeklyReportItemsView. Both inflate overloads end in bind, which finds the two children by ID
 * under the given root and casts that root to LinearLayout. bind therefore accepts only a view
 * inflated from this layout, or one with the same IDs and root type.
 */
package com.brileren.hbi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brileren.hbi.R;
import com.brileren.hbi.snoo.ui.logs.views.WeeklyReportItemsView;

/** Binding for the weekly_overview layout: the weeks' chart pager and the week's totals. */
public final class WeeklyOverviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final WeeklyReportItemsView reportItems;

  private WeeklyOverviewBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 viewPager, @NonNull WeeklyReportItemsView reportItems) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.reportItems = reportItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView attaches the root afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.weekly_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyOverviewBinding bind(@NonNull View rootView) {
    return new WeeklyOverviewBinding((LinearLayout) rootView, rootView.findViewById(R.id.viewPager), rootView.findViewById(R.id.reportItems));
  }
}
