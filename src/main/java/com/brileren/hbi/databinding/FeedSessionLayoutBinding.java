/*
 * Abstract binding for a session card layout. It holds twelve view references, set once by its
 * constructor, and one mutable variable, sessionState. Subclasses set that variable through
 * setSessionState and read it when they rebind the views.
 */
package com.brileren.hbi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData;

public abstract class FeedSessionLayoutBinding extends ViewDataBinding {
  public final View bottomDivider;

  public final LinearLayout contentLayout;

  public final TextView detailText;

  public final View dividerView;

  public final RelativeLayout headerLayout;

  public final TextView labelText;

  public final ImageView statusIcon;

  public final TextView statusText;

  public final TextView subtitleText;

  /**
   * Null until setSessionState is called; the subclass reads it on each binding pass.
   */
  public SessionVisibilityStateData sessionState;

  public final TextView timeText;

  public final TextView titleText;

  public final ImageView actionIcon;

  public FeedSessionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, RelativeLayout headerLayout, View dividerView,
      LinearLayout contentLayout, View bottomDivider, ImageView statusIcon, TextView statusText,
      TextView detailText, TextView timeText, TextView labelText, ImageView actionIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.bottomDivider = bottomDivider;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.detailText = detailText;
    this.timeText = timeText;
    this.labelText = labelText;
    this.actionIcon = actionIcon;
  }

  /**
   * Implementations store the value and schedule a rebind so the views reflect it.
   */
  public abstract void setSessionState(
      SessionVisibilityStateData sessionState);
}
