/*
 * Binds the journaling header layout to a MainActivityViewModel. Its only work after construction
 * is attaching three click listeners. The constructor maps the layout's 13 views into slots,
 * passes them up, creates callbacks 1 to 3 and calls A(), which sets the listener bit 0x2. o()
 * takes and clears the pending bits under the lock and, when 0x2 is among them, attaches callback2
 * to primaryButton, callback1 to secondaryButton and callback3 to actionButton. A click reaches
 * onClick with the callback's id and reads the view model at that moment.
 */
package com.brileren.hbi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.R;
import com.brileren.hbi.generated.callback.OnClickListener;
import com.brileren.hbi.ui.main.MainActivityViewModel;

public class JournalingHeaderBindingImpl extends JournalingHeaderBinding implements OnClickListener.Listener {

    /**
     * No included layouts are registered; profile_layout in slot 5 is wrapped by
     * HeaderPhotoViewBinding.bind instead. sViewsWithIds maps each layout id to its slot, 5 to 12,
     * in the array that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_layout, 5);
        sViewsWithIds.put(R.id.baby_profile_spinner_F, 6);
        sViewsWithIds.put(R.id.baby_profile_spinner, 7);
        sViewsWithIds.put(R.id.header_layout_F, 8);
        sViewsWithIds.put(R.id.time, 9);
        sViewsWithIds.put(R.id.date, 10);
        sViewsWithIds.put(R.id.layoutTask, 11);
        sViewsWithIds.put(R.id.headerTitle, 12);
    }
    public final CardView cardView;
    public final RelativeLayout rootLayout;
    public final android.view.View.OnClickListener callback3;
    public final android.view.View.OnClickListener callback1;
    public final android.view.View.OnClickListener callback2;
    /**
     * Bit 0x2 means the listeners still need attaching and 0x1 that the view model changed; the
     * initial -1 lasts only until the constructor's A() call.
     */
    public long dirtyFlags = -1L;
    public JournalingHeaderBindingImpl(DataBindingComponent bindingComponent,
                                       View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public JournalingHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so G() has nothing to track. An empty slot 5 gives a null photo
        // binding rather than an exception.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[11]
                , (Button) bindings[3]
                , (TextView) bindings[12]
                , (Button) bindings[2]
                , (ConstraintLayout) bindings[6]
                , (Spinner) bindings[7]
                , (RelativeLayout) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , bindings[5] != null ? HeaderPhotoViewBinding.bind((View) bindings[5]) : null
                , (Button) bindings[4]
                );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.actionButton.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        R(root);
        // Each listener brings its id back to onClick, so these numbers must match the case labels
        // there.
        this.callback3 = new OnClickListener(this, 3);
        this.callback1 = new OnClickListener(this, 1);
        this.callback2 = new OnClickListener(this, 2);
        A();
    }

    @Override
    public void A() {
        synchronized(this) {
                // Assignment, not OR: whatever was pending is replaced by the listener bit alone.
                dirtyFlags = 0x2L;
        }
        L();
    }

    @Override
    public boolean G(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(MainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is not tested in o(); the callbacks read mViewModel at click time, so a new
            // model takes effect on the next click without reattaching listeners.
            dirtyFlags |= 0x1L;
        }
        f(19);
        super.L();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Callback 1 is on the secondary button and callback 2 on the primary button. Both go to
            // the same view model action.
            case 1: {
                // localize variables for thread safety
                // viewModel
                MainActivityViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click before setViewModel, or after it was given null, does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onHeaderButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                MainActivityViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onHeaderButtonClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                MainActivityViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Only callback 3, on actionButton, leads to the task action.
                    viewModel.onTaskButtonClick();
                }
                break;
            }
        }
    }

    @Override
    public void o() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so bits set while this pass runs are kept for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                this.primaryButton.setOnClickListener(this.callback2);
                this.secondaryButton.setOnClickListener(this.callback1);
                this.actionButton.setOnClickListener(this.callback3);
        }
    }

    @Override
    public boolean y() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
