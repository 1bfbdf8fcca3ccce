package com.brileren.hbi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout with three text views and one icon and no bound variables. Each field
 * holds the view the subclass resolved from the inflated tree.
 */
public abstract class EmptyNoConsentUShapeViewBinding extends ViewDataBinding {
  public final TextView primaryText;

  public final TextView secondaryText;

  public final ImageView iconImage;

  public final TextView tertiaryText;

  /**
   * The local field count is passed to the base class unchanged. With no observable fields it is
   * zero here.
   */
  public EmptyNoConsentUShapeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText, ImageView iconImage, TextView tertiaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.iconImage = iconImage;
    this.tertiaryText = tertiaryText;
  }
}
