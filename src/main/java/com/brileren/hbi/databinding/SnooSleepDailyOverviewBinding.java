/*
 * Holds the daily sleep overview's root and its thirty-two child views, so a screen reaches each
 * by field after one lookup pass. Both inflate overloads lead to bind, which finds each child by
 * id under the root and hands them to the private constructor, which only stores them. The root
 * must be a FrameLayout. Unlike the other bindings here, rootView is public as well as returned by
 * getRoot().
 */
package com.brileren.hbi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brileren.hbi.R;
import com.brileren.hbi.snoo.ui.logs.views.DayOverviewView;

/** Binding for the snoo_sleep_daily_overview layout: the days' pager, the day's totals, the session details and the zoom mode's ruler. */
public final class SnooSleepDailyOverviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Every field's layout id has the same name as the field, as bind shows, so renaming an id means
   * renaming the matching lookup in bind.
   */
  @NonNull
  public final FrameLayout overviewContainer;

  @NonNull
  public final FrameLayout pagerHolder;

  @NonNull
  public final ViewPager2 snooSleepViewPager;

  @NonNull
  public final FrameLayout dayOverviewContainer;

  /**
   * bind passes the lookup result straight into a parameter of this type, so the layout's view
   * with this id must be a DayOverviewView or a ClassCastException follows; the same holds for
   * every typed field.
   */
  @NonNull
  public final DayOverviewView journalDayOverview;

  /**
   * From here the texts come in title and value pairs (levelTitle and level, levelTimeTitle and
   * levelTime, and so on), and each view of a pair has its own id and lookup.
   */
  @NonNull
  public final TextView levelTitle;

  @NonNull
  public final TextView level;

  @NonNull
  public final ImageView motionLimiter3Sounder;

  @NonNull
  public final ImageView motionLimiter4Sounder;

  @NonNull
  public final TextView levelTimeTitle;

  @NonNull
  public final TextView levelTime;

  @NonNull
  public final TextView sessionTimeTitle;

  @NonNull
  public final TextView sessionTime;

  @NonNull
  public final TextView sleepSpaceTitle;

  @NonNull
  public final TextView sleepSpace;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final LinearLayout settingsHolder;

  @NonNull
  public final TextView settingsMotionLimiter;

  @NonNull
  public final TextView settingsCarRide;

  @NonNull
  public final TextView settingsWeaning;

  @NonNull
  public final TextView settingsHold;

  @NonNull
  public final TextView emptySettings;

  @NonNull
  public final FrameLayout shapeContainer;

  @NonNull
  public final View shapeView;

  /**
   * The fields from zoomDayOverviewContainer to closeZoomMode are looked up the same way as the
   * rest, with no special handling in this class.
   */
  @NonNull
  public final FrameLayout zoomDayOverviewContainer;

  @NonNull
  public final RelativeLayout timerShow;

  @NonNull
  public final RecyclerView minutesSlider;

  @NonNull
  public final View rulerIndicator;

  @NonNull
  public final View zoomTutorialView;

  @NonNull
  public final RelativeLayout rightTimeline;

  @NonNull
  public final View zoomTutorialTimelineView;

  @NonNull
  public final Button closeZoomMode;

  /**
   * Parameter order must match both bind's argument order and the fields: with six FrameLayout,
   * fourteen TextView and four View parameters, swapping two of one type still compiles but wires
   * the wrong view.
   */
  private SnooSleepDailyOverviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout overviewContainer, @NonNull FrameLayout pagerHolder, @NonNull ViewPager2 snooSleepViewPager, @NonNull FrameLayout dayOverviewContainer, @NonNull DayOverviewView journalDayOverview, @NonNull TextView levelTitle, @NonNull TextView level, @NonNull ImageView motionLimiter3Sounder, @NonNull ImageView motionLimiter4Sounder, @NonNull TextView levelTimeTitle, @NonNull TextView levelTime, @NonNull TextView sessionTimeTitle, @NonNull TextView sessionTime, @NonNull TextView sleepSpaceTitle, @NonNull TextView sleepSpace, @NonNull TextView settingsTitle, @NonNull LinearLayout settingsHolder, @NonNull TextView settingsMotionLimiter, @NonNull TextView settingsCarRide, @NonNull TextView settingsWeaning, @NonNull TextView settingsHold, @NonNull TextView emptySettings, @NonNull FrameLayout shapeContainer, @NonNull View shapeView, @NonNull FrameLayout zoomDayOverviewContainer, @NonNull RelativeLayout timerShow, @NonNull RecyclerView minutesSlider, @NonNull View rulerIndicator, @NonNull View zoomTutorialView, @NonNull RelativeLayout rightTimeline, @NonNull View zoomTutorialTimelineView, @NonNull Button closeZoomMode) {
    // Stores only; nothing is checked or looked up here.
    this.rootView = rootView;
    this.overviewContainer = overviewContainer;
    this.pagerHolder = pagerHolder;
    this.snooSleepViewPager = snooSleepViewPager;
    this.dayOverviewContainer = dayOverviewContainer;
    this.journalDayOverview = journalDayOverview;
    this.levelTitle = levelTitle;
    this.level = level;
    this.motionLimiter3Sounder = motionLimiter3Sounder;
    this.motionLimiter4Sounder = motionLimiter4Sounder;
    this.levelTimeTitle = levelTimeTitle;
    this.levelTime = levelTime;
    this.sessionTimeTitle = sessionTimeTitle;
    this.sessionTime = sessionTime;
    this.sleepSpaceTitle = sleepSpaceTitle;
    this.sleepSpace = sleepSpace;
    this.settingsTitle = settingsTitle;
    this.settingsHolder = settingsHolder;
    this.settingsMotionLimiter = settingsMotionLimiter;
    this.settingsCarRide = settingsCarRide;
    this.settingsWeaning = settingsWeaning;
    this.settingsHold = settingsHold;
    this.emptySettings = emptySettings;
    this.shapeContainer = shapeContainer;
    this.shapeView = shapeView;
    this.zoomDayOverviewContainer = zoomDayOverviewContainer;
    this.timerShow = timerShow;
    this.minutesSlider = minutesSlider;
    this.rulerIndicator = rulerIndicator;
    this.zoomTutorialView = zoomTutorialView;
    this.rightTimeline = rightTimeline;
    this.zoomTutorialTimelineView = zoomTutorialTimelineView;
    this.closeZoomMode = closeZoomMode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnooSleepDailyOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent, so the root's XML layout params are not applied and
    // the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnooSleepDailyOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so it returns the new
    // root rather than the parent, and the root's params are built for that parent.
    View root = inflater.inflate(R.layout.snoo_sleep_daily_overview, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it; the root
    // is added before bind, so bind sees the same tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnooSleepDailyOverviewBinding bind(@NonNull View rootView) {
    // View.findViewById searches rootView itself and all its descendants; the FrameLayout cast
    // means bind must be given the layout's top view, such as one returned by inflate.
    return new SnooSleepDailyOverviewBinding((FrameLayout) rootView, rootView.findViewById(R.id.overviewContainer), rootView.findViewById(R.id.pagerHolder), rootView.findViewById(R.id.snooSleepViewPager), rootView.findViewById(R.id.dayOverviewContainer), rootView.findViewById(R.id.journalDayOverview), rootView.findViewById(R.id.levelTitle), rootView.findViewById(R.id.level), rootView.findViewById(R.id.motionLimiter3Sounder), rootView.findViewById(R.id.motionLimiter4Sounder), rootView.findViewById(R.id.levelTimeTitle), rootView.findViewById(R.id.levelTime), rootView.findViewById(R.id.sessionTimeTitle), rootView.findViewById(R.id.sessionTime), rootView.findViewById(R.id.sleepSpaceTitle), rootView.findViewById(R.id.sleepSpace), rootView.findViewById(R.id.settingsTitle), rootView.findViewById(R.id.settingsHolder), rootView.findViewById(R.id.settingsMotionLimiter), rootView.findViewById(R.id.settingsCarRide), rootView.findViewById(R.id.settingsWeaning), rootView.findViewById(R.id.settingsHold), rootView.findViewById(R.id.emptySettings), rootView.findViewById(R.id.shapeContainer), rootView.findViewById(R.id.shapeView), rootView.findViewById(R.id.zoomDayOverviewContainer), rootView.findViewById(R.id.timerShow), rootView.findViewById(R.id.minutesSlider), rootView.findViewById(R.id.rulerIndicator), rootView.findViewById(R.id.zoomTutorialView), rootView.findViewById(R.id.rightTimeline), rootView.findViewById(R.id.zoomTutorialTimelineView), rootView.findViewById(R.id.closeZoomMode));
  }
}
