/*
 * Holds typed references to every view of the daily overview screen: two cards with icons, two
 * JournalDayOverview and ViewPager2 pairs, two RelativeLayouts, the tabs, a title and the included
 * summary layout. Callers either inflate the layout, which always ends in bind, or call bind on a
 * view they already have. bind looks up all fourteen children in a fixed order and refuses to
 * build a partial binding: the first missing one ends the lookup with a NullPointerException.
 */
package com.brileren.hbi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brileren.hbi.R;
import com.brileren.hbi.ui.journal.JournalDayOverview;

public final class DailyOverviewFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final JournalDayOverview dayOverview;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final ImageView middleIcon;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final TabLayout tabs;

  /**
   * This is the binding object of the included summary layout rather than its root view; the
   * summary's own views are reached through this field.
   */
  @NonNull
  public final SummaryLayoutBinding summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final JournalDayOverview secondDayOverview;

  @NonNull
  public final ViewPager2 secondPager;

  public DailyOverviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView topCard, @NonNull ImageView topIcon, @NonNull JournalDayOverview dayOverview,
      @NonNull CardView bottomCard, @NonNull ImageView bottomIcon, @NonNull ImageView middleIcon,
      @NonNull ViewPager2 pager, @NonNull RelativeLayout firstLayout,
      @NonNull RelativeLayout secondLayout, @NonNull TabLayout tabs,
      @NonNull SummaryLayoutBinding summary, @NonNull TextView title,
      @NonNull JournalDayOverview secondDayOverview, @NonNull ViewPager2 secondPager) {
    this.rootView = rootView;
    this.topCard = topCard;
    this.topIcon = topIcon;
    this.dayOverview = dayOverview;
    this.bottomCard = bottomCard;
    this.bottomIcon = bottomIcon;
    this.middleIcon = middleIcon;
    this.pager = pager;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.tabs = tabs;
    this.summary = summary;
    this.title = title;
    this.secondDayOverview = secondDayOverview;
    this.secondPager = secondPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind gets the ConstraintLayout root itself; when
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.daily_overview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyOverviewFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported
    int id;
    // The labelled block turns every failed lookup into one exit: break skips the constructor call
    // and lands on the error code below, where id still holds the last id tried. Example: if
    // topCard and topIcon are found but dayOverview is not, the break leaves id at
    // R.id.dayOverview and the message names that id.
    missingId: {
      id = R.id.topCard;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // rather than throwing when nothing matches.
      CardView topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.topIcon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.dayOverview;
      JournalDayOverview dayOverview = ViewBindings.findChildViewById(rootView, id);
      if (dayOverview == null) {
        break missingId;
      }

      id = R.id.bottomCard;
      CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.bottomIcon;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.middleIcon;
      ImageView middleIcon = ViewBindings.findChildViewById(rootView, id);
      if (middleIcon == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.summary;
      // The include is looked up as a plain View because its root carries this id;
      // SummaryLayoutBinding.bind then wraps it in the included layout's binding.
      View summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }
      SummaryLayoutBinding binding_summary = SummaryLayoutBinding.bind(summary);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.secondDayOverview;
      JournalDayOverview secondDayOverview = ViewBindings.findChildViewById(rootView, id);
      if (secondDayOverview == null) {
        break missingId;
      }

      id = R.id.secondPager;
      ViewPager2 secondPager = ViewBindings.findChildViewById(rootView, id);
      if (secondPager == null) {
        break missingId;
      }

      // The cast assumes the view passed in is a ConstraintLayout; any other root type fails here
      // with a ClassCastException even after all lookups succeeded.
      return new DailyOverviewFragmentBinding((ConstraintLayout) rootView, topCard, topIcon,
          dayOverview, bottomCard, bottomIcon, middleIcon, pager, firstLayout, secondLayout, tabs,
          binding_summary, title, secondDayOverview, secondPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
