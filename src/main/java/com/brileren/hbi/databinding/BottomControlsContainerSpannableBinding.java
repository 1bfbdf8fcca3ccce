/*
 * Holds the action button, message text and container of a bottom controls layout, plus a String
 * slot, mText, for a bound text value.
 */
package com.brileren.hbi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BottomControlsContainerSpannableBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * This slot is not final and starts null; unlike the views, the constructor does not set it.
   */
  public String mText;

  public BottomControlsContainerSpannableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, TextView messageText,
      LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.messageText = messageText;
    this.containerLayout = containerLayout;
  }
}
