/*
 * Holds final references to the views of a related-article item, with the CardView as its root,
 * each passed in once through the constructor. No variables or observed values are declared, so
 * the binding offers only these view references.
 */
package com.brileren.hbi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ArticleRelatedAdapterItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView countText;

  /**
   * _localFieldCount goes to the base class; the Impl passes 0 because it observes nothing.
   */
  public ArticleRelatedAdapterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView thumbnailImage, ImageView iconImage, TextView titleText,
      TextView dateText, CardView cardView, ImageView badgeImage, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailImage = thumbnailImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.dateText = dateText;
    this.cardView = cardView;
    this.badgeImage = badgeImage;
    this.countText = countText;
  }
}
