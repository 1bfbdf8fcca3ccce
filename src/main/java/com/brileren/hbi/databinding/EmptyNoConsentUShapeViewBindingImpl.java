/*
 * Concrete binding for the no-consent U-shape layout. It maps the inflated tree into an array of
 * slots, passes the four child views up to its parent in the parent's order, and keeps only a
 * dirty flag, since nothing is bound. invalidateAll sets that flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.brileren.hbi.databinding;

import com.brileren.hbi.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyNoConsentUShapeViewBindingImpl extends EmptyNoConsentUShapeViewBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each child view id to its slot in the bindings array; slot 0 is the root, which
   * mapBindings fills from the root view itself rather than from this table.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.emptyNoConsentIconImage, 1);
    sViewsWithIds.put(R.id.emptyNoConsentTertiaryText, 2);
    sViewsWithIds.put(R.id.emptyNoConsentSecondaryText, 3);
    sViewsWithIds.put(R.id.emptyNoConsentPrimaryText, 4);
  }

  public final RelativeLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 1, and
   * executeBindings brings it to 0.
   */
  public long dirtyFlags = -1L;

  public EmptyNoConsentUShapeViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array size 5 covers slot 0 for the root plus slots 1 to 4 from the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public EmptyNoConsentUShapeViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go in the parent's parameter order, not slot order: primary text is slot 4, secondary
    // 3, icon 1, tertiary 2; localFieldCount 0 means no observable is tracked.
    super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3],
        (ImageView) bindings[1], (TextView) bindings[2]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int index, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
}
