/*
 * Declares the two view fields of the journal overview's empty state, an icon and a text. The
 * subclass JournalOverviewEmptyLayoutBindingImpl supplies them from the mapped views, and no bound
 * variable is declared.
 */
package com.brileren.hbi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class JournalOverviewEmptyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  public JournalOverviewEmptyLayoutBinding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount, @NonNull final ImageView emptyIcon,
      @NonNull final TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
  }
}
