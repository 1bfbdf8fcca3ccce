/*
 * Concrete binding for the disclaimer layout, whose root is a ScrollView and which binds nothing.
 * mapBindings fills a single slot with that root, and the dirty flag is the only state kept.
 * invalidateAll sets bit 0x1 and requests a rebind, executeBindings clears the flag, and
 * hasPendingBindings reports whether it is still set.
 */
package com.brileren.hbi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentDisclaimerPolicyBindingImpl extends FragmentDisclaimerPolicyBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null table means no child views are mapped by id; only the root in slot 0 is kept.
        sViewsWithIds = null;
    }
    public final ScrollView rootScroll;
    public long mDirtyFlags = -1L;

    public FragmentDisclaimerPolicyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 1 holds just slot 0, the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public FragmentDisclaimerPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: no observables are registered, which is why onFieldChange matches no
        // case and returns false.
        super(bindingComponent, root, 0
            );
        // The cast requires the layout's root to be a ScrollView; its tag is then cleared.
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit this binding uses; any nonzero value makes hasPendingBindings true.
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
    public boolean setVariable(int variableId, Object variable)  {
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
        // With no expressions to evaluate, a pass only resets the flag so hasPendingBindings turns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
