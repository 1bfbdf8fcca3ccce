/*
 * Creates the journal type card binding from an inflated view. The tree is mapped into five slots
 * by id, the slots are cast into the card's fields, and the binding is marked pending until its
 * first executeBindings, which has nothing to bind and only clears the flag.
 */
package com.brileren.hbi.databinding;

import com.brileren.hbi.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class JournalTypeItemBindingImpl extends JournalTypeItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers do not follow field order: the array constructor reads slot 4 as the title, 3
    // as the subtitle and 2 as the value.
    sViewsWithIds.put(R.id.iconView, 1);
    sViewsWithIds.put(R.id.valueView, 2);
    sViewsWithIds.put(R.id.subtitleView, 3);
    sViewsWithIds.put(R.id.titleView, 4);
  }

  public JournalTypeItemBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public JournalTypeItemBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );

    // The root card was mapped by its tag rather than an id, and that tag is cleared before
    // setRootTag links the view to this binding.
    this.itemCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
