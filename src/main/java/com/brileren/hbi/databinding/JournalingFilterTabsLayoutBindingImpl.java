/*
 * Binds a card holding three included filter-tab layouts to a JournalingFilterTabsStateData. On
 * each pass it hands the first, second and third tab states to the child bindings, shows or hides
 * the whole card from a visibility StateFlow, and then runs the children's own pending bindings.
 * Invalidation, pending checks and the lifecycle owner are all forwarded to the three children.
 * Dirty bits 0x1, 0x2 and 0x4 stand for the second, first and third tab bindings, 0x8 for the
 * visibility flow, 0x10 for the state object and 0x20 for a full invalidation.
 */
package com.brileren.hbi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.brileren.hbi.R;

@SuppressWarnings("unchecked")
public class JournalingFilterTabsLayoutBindingImpl extends JournalingFilterTabsLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root card, 1 the LinearLayout, and 2 to 4 the three tab item
        // layouts included inside slot 1, each built as its own binding by mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"journaling_filter_tab_item", "journaling_filter_tab_item", "journaling_filter_tab_item"},
            new int[] {2, 3, 4},
            new int[] {R.layout.journaling_filter_tab_item, R.layout.journaling_filter_tab_item, R.layout.journaling_filter_tab_item});
        sViewsWithIds = null;
    }
    // views
    public final androidx.cardview.widget.CardView mboundView0;
    public final android.widget.LinearLayout mboundView1;

    public JournalingFilterTabsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public JournalingFilterTabsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 covers the three tab bindings and the visibility flow.
        super(bindingComponent, root, 4
            , (com.brileren.hbi.databinding.JournalingFilterTabItemBinding) bindings[2]
            , (com.brileren.hbi.databinding.JournalingFilterTabItemBinding) bindings[3]
            , (com.brileren.hbi.databinding.JournalingFilterTabItemBinding) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links each child to this binding so a rebind requested by a child is routed through this
        // parent.
        setContainedBinding(this.firstTab);
        setContainedBinding(this.secondTab);
        setContainedBinding(this.thirdTab);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting to 0x20 matches both masks, and invalidating the children as well
                // means every tab redraws in full on the next pass.
                mDirtyFlags = 0x20L;
        }
        firstTab.invalidateAll();
        secondTab.invalidateAll();
        thirdTab.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending when it or any child has dirty bits, checked in first,
        // second, third order with an early return.
        if (firstTab.hasPendingBindings()) {
            return true;
        }
        if (secondTab.hasPendingBindings()) {
            return true;
        }
        if (thirdTab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setStateData(com.brileren.hbi.ui.journaling.reusablecomponents.JournalingFilterTabsStateData StateData) {
        this.mStateData = StateData;
        synchronized(this) {
            // 0x10 lies in both masks, so a new state object re-reads all three tab states and the
            // visibility flow; with null, all three tabs receive null.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.brileren.hbi.BR.stateData);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to each child so the StateFlows each tab observes are tied to the same owner
        // as this layout's flow.
        super.setLifecycleOwner(lifecycleOwner);
        firstTab.setLifecycleOwner(lifecycleOwner);
        secondTab.setLifecycleOwner(lifecycleOwner);
        thirdTab.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.brileren.hbi.BR.stateData == variableId) {
            setStateData((com.brileren.hbi.ui.journaling.reusablecomponents.JournalingFilterTabsStateData) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 are the second, first and third tabs, not in screen order; id 3 is
        // the visibility flow.
        switch (localFieldId) {
            case 0 :
                return onSecondTabChanged((com.brileren.hbi.databinding.JournalingFilterTabItemBinding) object, fieldId);
            case 1 :
                return onFirstTabChanged((com.brileren.hbi.databinding.JournalingFilterTabItemBinding) object, fieldId);
            case 2 :
                return onThirdTabChanged((com.brileren.hbi.databinding.JournalingFilterTabItemBinding) object, fieldId);
            case 3 :
                return onStateFlowChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * The tab bits 0x2, 0x1 and 0x4 set by these handlers fall outside both masks in
     * executeBindings, so they redraw none of this layout's own views; the children are rebound
     * through executeBindingsOn either way.
     */
    public final boolean onFirstTabChanged(com.brileren.hbi.databinding.JournalingFilterTabItemBinding FirstTab, int fieldId) {
        if (fieldId == com.brileren.hbi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondTabChanged(com.brileren.hbi.databinding.JournalingFilterTabItemBinding SecondTab, int fieldId) {
        if (fieldId == com.brileren.hbi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onThirdTabChanged(com.brileren.hbi.databinding.JournalingFilterTabItemBinding ThirdTab, int fieldId) {
        if (fieldId == com.brileren.hbi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8, the visibility flow, only for whole-value changes (BR._all).
     */
    public final boolean onStateFlowChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> StateFlow, int fieldId) {
        if (fieldId == com.brileren.hbi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so changes during the pass set fresh bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brileren.hbi.ui.journaling.reusablecomponents.JournalingFilterSingleTabStateData stateDataTypeOfFilterType = null;
        boolean stateTypeOfFilterStateFlow = false;
        com.brileren.hbi.ui.journaling.reusablecomponents.JournalingFilterTabsStateData stateData = mStateData;
        com.brileren.hbi.ui.journaling.reusablecomponents.JournalingFilterSingleTabStateData stateDataThirdTab = null;
        com.brileren.hbi.ui.journaling.reusablecomponents.JournalingFilterSingleTabStateData stateDataSecondTab = null;
        int stateDataTypeOfFilterControlVisibilityViewVISIBLEViewGONE = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> stateTypeOfFilterControlVisibilityFlow = null;

        if ((dirtyFlags & 0x38L) != 0) {


            // Mask 0x30 is the state and invalidate bits only: the tab states come from plain
            // getters, not flows, so a flow emission alone never re-reads them.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (stateData != null) {
                        // read stateData.getThirdTab()
                        stateDataThirdTab = stateData.getThirdTab();
                        // read stateData.getFirstTab()
                        stateDataTypeOfFilterType = stateData.getFirstTab();
                        // read stateData.getSecondTab()
                        stateDataSecondTab = stateData.getSecondTab();
                    }
            }
            // Mask 0x38 adds the visibility flow bit; a null state or flow leaves the flag false,
            // so the card becomes GONE.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (stateData != null) {
                        // read stateData.typeOfFilterControlVisibility()
                        stateTypeOfFilterControlVisibilityFlow = stateData.typeOfFilterControlVisibility();
                    }
                    // Registering under local id 3 is what routes emissions to onStateFlowChanged.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, stateTypeOfFilterControlVisibilityFlow);


                    if (stateTypeOfFilterControlVisibilityFlow != null) {
                        // read stateData.typeOfFilterControlVisibility().getValue()
                        stateTypeOfFilterStateFlow = ViewDataBinding.safeUnbox(stateTypeOfFilterControlVisibilityFlow.getValue());
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(stateTypeOfFilterStateFlow) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read StateData.TypeOfFilterControlVisibility ? View.VISIBLE : View.GONE
                    stateDataTypeOfFilterControlVisibilityViewVISIBLEViewGONE = ((stateTypeOfFilterStateFlow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // The child states are set before executeBindingsOn below, so each child's 0x4 state
            // bit is already set and the new state is drawn in this same pass.
            this.firstTab.setStateData(stateDataTypeOfFilterType);
            this.secondTab.setStateData(stateDataSecondTab);
            this.thirdTab.setStateData(stateDataThirdTab);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // GONE removes the whole card, tabs included, from the layout while the flow is false.
            this.mboundView0.setVisibility(stateDataTypeOfFilterControlVisibilityViewVISIBLEViewGONE);
        }
        // Runs each child's pending bindings after this layout's own work, in first, second, third
        // order.
        executeBindingsOn(firstTab);
        executeBindingsOn(secondTab);
        executeBindingsOn(thirdTab);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
