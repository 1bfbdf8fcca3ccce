/*
 * Binds the log activity layout and forwards its view model to the included header binding. The
 * constructor maps the tree with the header included under the container, registers the header as
 * a contained binding and invalidates both. Setting the view model sets bit 0x2. executeBindings
 * passes the view model to the header when bit 0x2 or 0x4 is set, then runs the header's own
 * pending bindings. Lifecycle owner, invalidation and pending checks are forwarded to the header
 * as well.
 */
package com.brileren.hbi.databinding;

import com.brileren.hbi.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SnooLogActivityBindingImpl extends SnooLogActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 4 slots. The snoo_log_header include inside slot 1 becomes the binding in
        // slot 2, and the id-mapped fragment container takes slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"snoo_log_header"},
            new int[] {2},
            new int[] {R.layout.snoo_log_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363415, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SnooLogActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SnooLogActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is a single local field: the contained header binding, watched as field 0.
        super(bindingComponent, root, 1
            , (com.brileren.hbi.databinding.SnooLogHeaderBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the header as local field 0 so that its changes reach onFieldChange.
        setContainedBinding(this.headerBinding);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the header as well means a full rebind also rebinds the header layout.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the header counts as pending here, because executeBindings runs it
        // through executeBindingsOn.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.viewModel; every other id returns false.
        if (com.brileren.hbi.BR.viewModel == variableId) {
            setViewModel((com.brileren.hbi.snoo.ui.logs.main.SnooLogsActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brileren.hbi.snoo.ui.logs.main.SnooLogsActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.brileren.hbi.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the header binding uses the same lifecycle owner as this binding.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((com.brileren.hbi.databinding.SnooLogHeaderBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHeaderBinding(com.brileren.hbi.databinding.SnooLogHeaderBinding HeaderBinding, int fieldId) {
        // A whole-binding change of the header sets bit 0x1 and returns true. executeBindings does
        // not test 0x1 on its own, but the rebind it causes still runs the header's bindings.
        if (fieldId == com.brileren.hbi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        // viewModel
        com.brileren.hbi.snoo.ui.logs.main.SnooLogsActivityViewModel viewModel = mViewModel;

        // The mask 0x6 covers a new view model and invalidateAll; a header-only change (0x1) does
        // not pass the view model again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.headerBinding.setViewModel(viewModel);
        }
        // Runs after setViewModel so the header binds with the new view model in the same pass.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
