/*
 * Abstract data-binding class for a layout with four fixed views, three TextViews and one
 * ImageView. A subclass constructor hands these views in, and they are exposed as final fields;
 * setVariable accepts no id at all.
 */
package com.brileren.hbi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding of empty_no_consent_u_shape_view (the U shape's place when there is no consent); it has no variables. */
public abstract class EmptyNoConsentUShapeViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView tertiaryText;

  protected EmptyNoConsentUShapeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText, ImageView iconImage, TextView tertiaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.iconImage = iconImage;
    this.tertiaryText = tertiaryText;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells the caller that no variable with this id belongs to this layout,
    // whatever the id or value.
    return false;
  }
}
