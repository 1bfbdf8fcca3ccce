/*
 * Binds the settings header card by wiring the four buttons and the icon to click listeners, which
 * forward taps to the MainActivityViewModel held in mViewModel. The constructor maps the inflated
 * view tree into an eight-slot array and hands the typed views to SettingsHeaderBinding. It then
 * creates one numbered listener per clickable view and calls invalidateAll. Dirty bits in
 * mDirtyFlags record what changed. executeBindings copies and clears them under the lock, and
 * attaches the listeners when the all-views bit 0x2 is set. Each listener calls back into
 * _internalCallbackOnClick with its number, and that number selects the view-model method.
 */
package com.brileren.hbi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SettingsHeaderBindingImpl extends SettingsHeaderBinding implements com.brileren.hbi.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Registers two view ids so that mapBindings places those views in slots 6 and 7 of the
        // bindings array; no binding expression writes to them.
        sViewsWithIds.put(2131363280, 6);
        sViewsWithIds.put(2131363279, 7);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    // click callbacks
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public SettingsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: slot 0 holds the root card, slots 1 to 5 the
        // clickable views, and slots 6 and 7 the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SettingsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which is why onFieldChange has nothing to
        // handle. The slot order differs from the parameter order: the EditText comes from slot 7
        // and the title TextView from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tags that mark the bound views in the inflated layout; the root gets this
        // binding's own tag through setRootTag afterwards.
        this.mboundView0.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.iconImage.setTag(null);
        this.fourthButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.brileren.hbi.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.brileren.hbi.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.brileren.hbi.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.brileren.hbi.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.brileren.hbi.generated.callback.OnClickListener(this, 5);
        // Sets the all-views bit so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 already forces every binding in this
                // layout, so earlier bits add nothing.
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
    public void setViewModel(@Nullable com.brileren.hbi.ui.main.MainActivityViewModel ViewModel) {
        // Stores the view model before setting bit 0x1 so that any rebind sees the new value.
        // executeBindings does no work for 0x1 alone; the click handlers read mViewModel at tap
        // time, so a new view model takes effect without reattaching listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered, so nothing can mark this
        // binding dirty from outside.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set by another thread during this
            // pass stay set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x2 bit from invalidateAll attaches listeners; the listener objects are final,
        // so attaching them once is enough.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstButton.setOnClickListener(mCallback1);
            this.secondButton.setOnClickListener(mCallback5);
            this.thirdButton.setOnClickListener(mCallback3);
            this.iconImage.setOnClickListener(mCallback2);
            this.fourthButton.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reads mViewModel into a local at click time so the null check and the call see
                // the same object; a tap before setViewModel does nothing.
                com.brileren.hbi.ui.main.MainActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFirstButtonClick();
                }
                break;
            }
            case 2: {
                // Source 2 is the listener on iconImage.
                com.brileren.hbi.ui.main.MainActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onIconClick();
                }
                break;
            }
            case 3: {
                com.brileren.hbi.ui.main.MainActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onThirdButtonClick();
                }
                break;
            }
            case 4: {
                com.brileren.hbi.ui.main.MainActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFourthButtonClick();
                }
                break;
            }
            case 5: {
                // Source 5 is the listener on secondButton, so it calls onSecondButtonClick
                // although its number is not 2.
                com.brileren.hbi.ui.main.MainActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSecondButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
