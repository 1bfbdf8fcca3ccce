package com.brileren.hbi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Typed fields for the journal type item card; it declares no variables to bind.
 */
public abstract class JournalTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView itemCard;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final TextView itemValue;

  /**
   * The Impl passes zero observed fields and gives the card as the root view.
   */
  public JournalTypeItemBinding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount, @NonNull final CardView itemCard,
      @NonNull final ImageView itemIcon, @NonNull final TextView itemTitle,
      @NonNull final TextView itemSubtitle, @NonNull final TextView itemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCard = itemCard;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
    this.itemSubtitle = itemSubtitle;
    this.itemValue = itemValue;
  }
}
