/*
 * Provides data binding for the slider layout; it only wires views and binds no values. The
 * constructor maps ids to array slots, passes the views to the parent, and calls invalidateAll,
 * whose rebind pass does nothing but clear the dirty bits.
 */
package com.brileren.hbi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.R;

public class DailyOverviewSliderFragmentBindingImpl extends DailyOverviewSliderFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each view id gets a fixed slot, and slot 0 is left for the root. The casts in the array
        // constructor read these same indexes, so changing one means changing both.
        sViewsWithIds.put(R.id.rightIcon, 1);
        sViewsWithIds.put(R.id.viewGroup, 2);
        sViewsWithIds.put(R.id.leftIcon, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.secondaryText, 5);
        sViewsWithIds.put(R.id.primaryText, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DailyOverviewSliderFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed: the root plus the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DailyOverviewSliderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which matches
        // onFieldChange returning false for every id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.brileren.hbi.ui.journaling.dailyoverview.ushape.views.DailyOverviewViewGroup) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value is replaced by 0x1
        // before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value is enough here, since hasPendingBindings only checks for zero
                // and executeBindings reads no bits.
                mDirtyFlags = 0x1L;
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
        // nothing is bound in this layout; only the pending bits are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // pending rebind bits; all set until the first invalidateAll()
    public long mDirtyFlags = 0xffffffffffffffffL;
}
