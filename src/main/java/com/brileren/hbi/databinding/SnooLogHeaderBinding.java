/*
 * Declares the log header's root layout, action button and title, and a slot for the view model
 * that the button forwards to. SnooLogHeaderBindingImpl provides setViewModel and the click
 * handling. The constructor stores each view in the field of the same name.
 */
package com.brileren.hbi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.snoo.ui.logs.main.SnooLogsActivityViewModel;

public abstract class SnooLogHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  /**
   * The activity binding fills this in its executeBindings. Taps are ignored while it is null.
   */
  public SnooLogsActivityViewModel mViewModel;

  public SnooLogHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Button actionButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable SnooLogsActivityViewModel viewModel);
}
