/*
 * Declares the views of a row of three journaling control buttons, each a card with an icon. The
 * primary and tertiary buttons also have a separate ripple view, while the secondary has none. The
 * one bound variable is a JournalingControlButtonsStateData, and setControlButtonsState is left
 * abstract, so a subclass decides how the value is stored and applied to the buttons.
 */
package com.brileren.hbi.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.ui.journaling.reusablecomponents.JournalingControlButtonsStateData;

public abstract class JournalingControlButtonsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView primaryButtonCard;

  @NonNull
  public final View primaryButtonRipple;

  @NonNull
  public final ImageView primaryButtonIcon;

  @NonNull
  public final CardView secondaryButtonCard;

  @NonNull
  public final ImageView secondaryButtonIcon;

  @NonNull
  public final CardView tertiaryButtonCard;

  @NonNull
  public final View tertiaryButtonRipple;

  @NonNull
  public final ImageView tertiaryButtonIcon;

  /**
   * Holds the last state given to the binding; it starts null, and this class offers no getter for
   * it.
   */
  public JournalingControlButtonsStateData mControlButtonsState;

  public JournalingControlButtonsLayoutBinding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount,
      @NonNull final CardView primaryButtonCard, @NonNull final View primaryButtonRipple,
      @NonNull final ImageView primaryButtonIcon, @NonNull final CardView secondaryButtonCard,
      @NonNull final ImageView secondaryButtonIcon, @NonNull final CardView tertiaryButtonCard,
      @NonNull final View tertiaryButtonRipple, @NonNull final ImageView tertiaryButtonIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButtonCard = primaryButtonCard;
    this.primaryButtonRipple = primaryButtonRipple;
    this.primaryButtonIcon = primaryButtonIcon;
    this.secondaryButtonCard = secondaryButtonCard;
    this.secondaryButtonIcon = secondaryButtonIcon;
    this.tertiaryButtonCard = tertiaryButtonCard;
    this.tertiaryButtonRipple = tertiaryButtonRipple;
    this.tertiaryButtonIcon = tertiaryButtonIcon;
  }

  /**
   * Accepts null; the implementing subclass decides what a null state does to the buttons.
   */
  public abstract void setControlButtonsState(@Nullable JournalingControlButtonsStateData controlButtonsState);
}
