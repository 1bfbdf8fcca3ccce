/*
 * Holds the five views of one journal type card: the card itself plus its icon and three text
 * views. JournalTypeItemBindingImpl fills them once through the constructor. Since setVariable
 * rejects every id, any content must be set on these views directly.
 */
package com.brileren.hbi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/** Binding of item_journal_type (a journal type's card); it has no variables. */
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

  protected JournalTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView itemCard, ImageView itemIcon, TextView itemTitle, TextView itemSubtitle, TextView itemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCard = itemCard;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
    this.itemSubtitle = itemSubtitle;
    this.itemValue = itemValue;
  }

  /**
   * Returning false signals that no id is a variable of this layout.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }
}
