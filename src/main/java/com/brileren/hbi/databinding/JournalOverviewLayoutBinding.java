/*
 * Declares the views of the daily journal overview, the four included sub-bindings (sleep, feed,
 * diaper change and empty state), and one bound variable, the session visibility state. The
 * concrete JournalOverviewLayoutBindingImpl passes every view and sub-binding through the
 * constructor and implements the setter. The setter stores the value in mSessionVisibilityState,
 * and the next rebind forwards it to the sleep, feed and diaper bindings.
 * getSessionVisibilityState only reads the stored field, so it returns null until the setter has
 * been called.
 */
package com.brileren.hbi.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData;

public abstract class JournalOverviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final RelativeLayout scrollContainer;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final View divider1;

  /**
   * Included layouts are held as whole bindings rather than views, so their own variables can be
   * set and their rebinds run from the overview.
   */
  @NonNull
  public final DiaperChangedSessionLayoutBinding diaperSessionBinding;

  @NonNull
  public final JournalOverviewEmptyLayoutBinding emptyStateBinding;

  @NonNull
  public final FeedSessionLayoutBinding feedSessionBinding;

  @NonNull
  public final View divider2;

  @NonNull
  public final RelativeLayout summaryContainer;

  @NonNull
  public final View divider3;

  @NonNull
  public final LinearLayout sessionList;

  @NonNull
  public final SleepSessionLayoutBinding sleepSessionBinding;

  @NonNull
  public final TextView totalLabel;

  /**
   * Written through setSessionVisibilityState; it stays null until that is called, and a null
   * value is passed on to the session bindings as is.
   */
  public SessionVisibilityStateData mSessionVisibilityState;

  public JournalOverviewLayoutBinding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount,
      @NonNull final RelativeLayout contentRoot, @NonNull final RelativeLayout scrollContainer,
      @NonNull final TextView dateLabel, @NonNull final View divider1,
      @NonNull final DiaperChangedSessionLayoutBinding diaperSessionBinding,
      @NonNull final JournalOverviewEmptyLayoutBinding emptyStateBinding,
      @NonNull final FeedSessionLayoutBinding feedSessionBinding, @NonNull final View divider2,
      @NonNull final RelativeLayout summaryContainer, @NonNull final View divider3,
      @NonNull final LinearLayout sessionList,
      @NonNull final SleepSessionLayoutBinding sleepSessionBinding,
      @NonNull final TextView totalLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRoot = contentRoot;
    this.scrollContainer = scrollContainer;
    this.dateLabel = dateLabel;
    this.divider1 = divider1;
    this.diaperSessionBinding = diaperSessionBinding;
    this.emptyStateBinding = emptyStateBinding;
    this.feedSessionBinding = feedSessionBinding;
    this.divider2 = divider2;
    this.summaryContainer = summaryContainer;
    this.divider3 = divider3;
    this.sessionList = sessionList;
    this.sleepSessionBinding = sleepSessionBinding;
    this.totalLabel = totalLabel;
  }

  public abstract void setSessionVisibilityState(@Nullable SessionVisibilityStateData sessionVisibilityState);

  @Nullable
  public SessionVisibilityStateData getSessionVisibilityState() {
    return mSessionVisibilityState;
  }
}
