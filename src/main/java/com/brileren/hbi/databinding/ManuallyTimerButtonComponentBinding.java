/*
 * Holds the card, icon, container and label views of the timer button component for a subclass to
 * fill; no binding variable is declared.
 */
package com.brileren.hbi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ManuallyTimerButtonComponentBinding extends ViewDataBinding {
  public final CardView cardView;

  public final LinearLayout container;

  public final ImageView icon;

  public final TextView label;

  /**
   * Parameters come in a different order from the fields, so callers must follow this order.
   */
  public ManuallyTimerButtonComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageView icon, LinearLayout container,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.icon = icon;
    this.container = container;
    this.label = label;
  }
}
