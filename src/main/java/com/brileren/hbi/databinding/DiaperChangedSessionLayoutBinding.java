/*
 * Declares the views of a session row and its bindable session state for a concrete subclass. That
 * subclass switches icons and container backgrounds according to whether the session has ended. It
 * receives all views already located and implements setSessionState, which stores the state and
 * schedules a rebind.
 */
package com.brileren.hbi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData;

public abstract class DiaperChangedSessionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final LinearLayout endContainer;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final RelativeLayout startContainer;

  @NonNull
  public final ImageView middleIcon;

  @NonNull
  public final TextView middleLabel;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final TextView subtitleLabel;

  /**
   * Null until setSessionState is called. The subclass reads its ended flow on every rebind.
   */
  @Bindable
  public SessionVisibilityStateData mSessionState;

  /**
   * Arguments arrive in a different order from the field declarations, so the subclass must pass
   * views positionally in exactly this order.
   */
  public DiaperChangedSessionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView badgeIcon, RelativeLayout startContainer,
      TextView titleLabel, View divider, ImageView endIcon, TextView detailLabel,
      ImageView middleIcon, TextView subtitleLabel, LinearLayout endContainer,
      TextView middleLabel, TextView valueLabel, ImageView startIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeIcon = badgeIcon;
    this.endIcon = endIcon;
    this.endContainer = endContainer;
    this.detailLabel = detailLabel;
    this.titleLabel = titleLabel;
    this.divider = divider;
    this.startIcon = startIcon;
    this.startContainer = startContainer;
    this.middleIcon = middleIcon;
    this.middleLabel = middleLabel;
    this.valueLabel = valueLabel;
    this.subtitleLabel = subtitleLabel;
  }

  /**
   * Passing null makes the subclass treat the session as not ended.
   */
  public abstract void setSessionState(@Nullable SessionVisibilityStateData sessionState);
}
