/*
 * Binds the log header card. Its only binding is a click listener on the action button, which
 * calls resetHeader on the view model. The constructor maps four views, clears their tags, creates
 * the listener and invalidates. executeBindings then attaches the listener when the all-views bit
 * 0x2 is set. setViewModel sets bit 0x1 but needs no view update, because the click handler reads
 * mViewModel at the time of the tap.
 */
package com.brileren.hbi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SnooLogHeaderBindingImpl extends SnooLogHeaderBinding implements com.brileren.hbi.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363377, 2);
        sViewsWithIds.put(2131363380, 3);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    // click callback
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public SnooLogHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are the root card at 0, the action button at 1, and the id-mapped root
        // layout and title at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SnooLogHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is rootLayout, the inner ConstraintLayout; the card itself is slot 0 and is kept
        // as mboundView0.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.brileren.hbi.generated.callback.OnClickListener(this, 1);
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
            mDirtyFlags |= 0x1L;
        }
        // This is reported under BR.viewModel. The activity binding's onChangeHeaderBinding reacts
        // only to BR._all, so this call alone does not mark the parent dirty.
        notifyPropertyChanged(com.brileren.hbi.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 from invalidateAll attaches the listener, since the listener object never
        // changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read at tap time into a local; with no view model set, the tap does nothing.
        com.brileren.hbi.snoo.ui.logs.main.SnooLogsActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.resetHeader();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
