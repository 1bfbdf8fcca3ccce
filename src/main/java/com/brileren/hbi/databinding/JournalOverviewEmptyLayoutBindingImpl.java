/*
 * Builds the empty-state binding from a view tree. The two-argument constructor maps the tree into
 * a three-slot array using sViewsWithIds, and the array constructor casts those slots into the
 * fields. With no variables and no observed fields, a rebind only clears dirtyFlags, so the
 * binding's only state is whether a pass is still pending.
 */
package com.brileren.hbi.databinding;

import com.brileren.hbi.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class JournalOverviewEmptyLayoutBindingImpl extends JournalOverviewEmptyLayoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the indexes cast in the array constructor: slot 1 becomes
    // emptyIcon and slot 2 emptyText, while slot 0 holds the root.
    sViewsWithIds.put(R.id.journalOverviewEmptyIcon, 1);
    sViewsWithIds.put(R.id.journalOverviewEmptyText, 2);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  public JournalOverviewEmptyLayoutBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public JournalOverviewEmptyLayoutBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );

    this.rootLayout = (RelativeLayout) bindings[0];
    // The root is absent from sViewsWithIds, so it was mapped through its tag, which is cleared
    // once mapping is done. setRootTag then links root to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value marks a pass as pending for hasPendingBindings, and executeBindings
      // resets it to 0.
      dirtyFlags = 0x2L;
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

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    return false;
  }
}
