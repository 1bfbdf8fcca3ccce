/*
 * Binds one filter tab to a JournalingFilterSingleTabStateData by observing two flows: its type
 * text as local field 0 and whether the tab is active as local field 1. Flags 0x1 and 0x2 mark
 * those flows, 0x4 a new state object and 0x8 a full invalidation. executeBindings consumes the
 * flags, re-reads the flows they point to, and updates text and visibility. The tabs layout
 * binding holds three of these and calls setStateData on each.
 */
package com.brileren.hbi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

@SuppressWarnings("unchecked")
public class JournalingFilterTabItemBindingImpl extends JournalingFilterTabItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nothing is looked up by id, so every view in the four-slot array is found through the root
     * or its binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public JournalingFilterTabItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public JournalingFilterTabItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root container, 1 the subtitle, 2 the card and 3 the title; local field
        // count 2 matches the two observed flows.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.cardView.setTag(null);
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks, 0xe and 0xd, so the next pass refreshes visibility and
                // text.
                mDirtyFlags = 0x8L;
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
    public void setStateData(com.brileren.hbi.ui.journaling.reusablecomponents.JournalingFilterSingleTabStateData StateData) {
        // 0x4 also lies in both masks, so swapping the state object, or clearing it to null,
        // re-registers both flows and redraws the tab.
        this.mStateData = StateData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // The tabs layout binding reports the same id for its own stateData.
        notifyPropertyChanged(com.brileren.hbi.BR.stateData);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only stateData is accepted; any other variable id returns false.
        if (com.brileren.hbi.BR.stateData == variableId) {
            setStateData((com.brileren.hbi.ui.journaling.reusablecomponents.JournalingFilterSingleTabStateData) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFlowChanged0((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onFlowChanged1((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x2, the active-state flow, only for whole-value changes (BR._all); other field ids
     * are ignored.
     */
    public final boolean onFlowChanged1(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> Flow, int fieldId) {
        if (fieldId == com.brileren.hbi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x1, the type-text flow; this bit is only in mask 0xd, so a text change leaves
     * visibility untouched.
     */
    public final boolean onFlowChanged0(kotlinx.coroutines.flow.StateFlow<java.lang.String> Flow, int fieldId) {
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
            // Flags are taken and cleared under the lock, so changes that arrive during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stateDataIsTabActiveStateViewVISIBLEViewINVISIBLE = 0;
        java.lang.String stateDataTypeText = null;
        int stateDataIsTabActiveStateViewINVISIBLEViewVISIBLE = 0;
        boolean stateDataIsTabActiveState = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> stateDataTypeTextFlow = null;
        com.brileren.hbi.ui.journaling.reusablecomponents.JournalingFilterSingleTabStateData stateData = mStateData;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> stateDataIsTabActiveStateFlow = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xe is the active-flow, state and invalidate bits. A null state or null flow
            // leaves the boolean false, so the tab reads as inactive.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (stateData != null) {
                        // read stateData.isTabActiveState()
                        stateDataIsTabActiveStateFlow = stateData.isTabActiveState();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, stateDataIsTabActiveStateFlow);


                    if (stateDataIsTabActiveStateFlow != null) {
                        // read stateData.isTabActiveState().getValue()
                        stateDataIsTabActiveState = ViewDataBinding.safeUnbox(stateDataIsTabActiveStateFlow.getValue());
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(stateDataIsTabActiveState) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }


                    // read StateData.IsTabActiveState ? View.VISIBLE : View.INVISIBLE
                    stateDataIsTabActiveStateViewVISIBLEViewINVISIBLE = ((stateDataIsTabActiveState) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read StateData.IsTabActiveState ? View.INVISIBLE : View.VISIBLE
                    stateDataIsTabActiveStateViewINVISIBLEViewVISIBLE = ((stateDataIsTabActiveState) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // Mask 0xd is the text-flow, state and invalidate bits; a null flow leaves the text
            // null.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (stateData != null) {
                        // read stateData.typeText()
                        stateDataTypeTextFlow = stateData.typeText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateDataTypeTextFlow);


                    if (stateDataTypeTextFlow != null) {
                        // read stateData.typeText().getValue()
                        stateDataTypeText = stateDataTypeTextFlow.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Active and inactive are mirror images: active shows the card and makes the subtitle
            // INVISIBLE, and inactive does the reverse. INVISIBLE rather than GONE means the
            // hidden view still takes up its space.
            this.cardView.setVisibility(stateDataIsTabActiveStateViewVISIBLEViewINVISIBLE);
            this.subtitleText.setVisibility(stateDataIsTabActiveStateViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Title and subtitle both show the same type text, and only the visibilities set above
            // differ between them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, stateDataTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stateDataTypeText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
