/*
 * Declares the typed view references of the settings header layout and a slot for its view model.
 * setViewModel and all binding work are left to a subclass such as SettingsHeaderBindingImpl. The
 * constructor forwards the component, root and local-field count to ViewDataBinding and stores
 * each view in the field of the same name.
 */
package com.brileren.hbi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.ui.main.MainActivityViewModel;

public abstract class SettingsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass's click handlers read this field when a tap happens. It is null until
   * setViewModel is called, and taps do nothing while it is null.
   */
  public MainActivityViewModel mViewModel;

  public SettingsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, Button thirdButton, ImageView iconImage,
      Button fourthButton, EditText inputText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.iconImage = iconImage;
    this.fourthButton = fourthButton;
    this.inputText = inputText;
    this.titleText = titleText;
  }

  /**
   * Implementations store the value and request a rebind; nothing is written to the views inside
   * this call.
   */
  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);
}
