/*
 * Binds the bottom controls layout to its views and pushes the text value mText into actionButton
 * whenever a rebind runs. The constructors find the views through mapBindings, hand them to the
 * parent type, then call invalidateAll, which marks the binding dirty and schedules
 * executeBindings. Dirty bits are read and cleared under the instance lock, so a change that lands
 * while a pass is running leaves its bit for the next pass.
 */
package com.brileren.hbi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.R;

public class BottomControlsContainerSpannableBindingImpl extends BottomControlsContainerSpannableBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.voucher_button, 2);
        sViewsWithIds.put(R.id.text_alert_imageView, 3);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public BottomControlsContainerSpannableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: slot 0 is the root, slot 1 the tagged action
        // button, and slots 2 and 3 come from the id table above; these indexes must stay in step
        // with the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BottomControlsContainerSpannableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.actionButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value is replaced by 0x2
        // before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.mText;
        // The mask 0x3 includes the 0x2 bit that invalidateAll writes, so the first pass always
        // sets the button text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, text);
        }
    }
    // pending rebind bits; all set until the first invalidateAll()
    public long mDirtyFlags = 0xffffffffffffffffL;
}
