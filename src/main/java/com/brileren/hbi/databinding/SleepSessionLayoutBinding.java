/*
 * Declares the typed views of the sleep session row and the state-data variable that drives them.
 * SleepSessionLayoutBindingImpl supplies the views and the binding logic. The constructor takes
 * fifteen views in a fixed order and stores each in the field of the same name, so a subclass must
 * pass them in exactly that order.
 */
package com.brileren.hbi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData;

public abstract class SleepSessionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView endText;

  @NonNull
  public final ImageView nightIcon;

  /**
   * May be null. In that case the subclass reads the enabled flag as false, so the row shows the
   * disabled backgrounds and the night icon.
   */
  @Nullable
  public SessionVisibilityStateData mStateData;

  public SleepSessionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLayout, ImageView startIcon, TextView titleText, View divider,
      TextView subtitleText, TextView timeText, ImageView endIcon, TextView durationText,
      LinearLayout badgeLayout, View separator, ImageView statusIcon, TextView statusText,
      TextView startText, TextView endText, ImageView nightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.startIcon = startIcon;
    this.titleText = titleText;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.endIcon = endIcon;
    this.durationText = durationText;
    this.badgeLayout = badgeLayout;
    this.separator = separator;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.startText = startText;
    this.endText = endText;
    this.nightIcon = nightIcon;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; the views change on the
   * next executeBindings, not inside this call.
   */
  public abstract void setStateData(@Nullable SessionVisibilityStateData stateData);
}
