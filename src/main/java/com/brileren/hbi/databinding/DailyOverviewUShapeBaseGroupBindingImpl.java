/*
 * Binds a SessionVisibilityStateData to the three ShapesView rows of the U-shape group, showing or
 * hiding each row from a StateFlow of Boolean. Setting the state marks it dirty and schedules
 * executeBindings, which reads the three flows, observes them under local field slots 0 to 2, and
 * passes each current value to ShapesViewKt.bindShapesVisibility. A later emission comes back
 * through onFieldChange, sets only that flow's bit, and the next pass rebinds just the matching
 * row.
 */
package com.brileren.hbi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.brileren.hbi.R;
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.views.ShapesViewKt;

public class DailyOverviewUShapeBaseGroupBindingImpl extends DailyOverviewUShapeBaseGroupBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.uShape, 5);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public DailyOverviewUShapeBaseGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The layout has several roots, and mapBindings fills six slots across them: 0 is the
        // FrameLayout, 1 to 4 are the tagged shape views, and 5 is the U shape found by id.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    public DailyOverviewUShapeBaseGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root, and 3 is the number of StateFlow slots used by
        // onFieldChange and updateStateFlowRegistration. Note that firstShapes comes from slot 3
        // and thirdShapes from slot 1.
        super(bindingComponent, roots[0], 3
            , (com.brileren.hbi.ui.journaling.dailyoverview.ushape.views.ShapesView) bindings[3]
            , (com.brileren.hbi.ui.journaling.dailyoverview.ushape.views.ShapesView) bindings[2]
            , (com.brileren.hbi.ui.journaling.dailyoverview.ushape.views.ShapesView) bindings[1]
            , (com.brileren.hbi.ui.journaling.dailyoverview.ushape.views.TimeShapeView) bindings[4]
            , (com.brileren.hbi.ui.journaling.dailyoverview.ushape.views.UShapeView) bindings[5]
            );
        this.firstShapes.setTag(null);
        this.secondShapes.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thirdShapes.setTag(null);
        this.timeShape.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Any id other than sessionState is rejected without storing anything; a value of the
        // wrong type for sessionState fails with a ClassCastException in the cast.
        if (com.brileren.hbi.BR.sessionState == variableId) {
            setSessionState((com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSessionState(@Nullable com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData SessionState) {
        // The field is written before the 0x8 bit is raised, so the pass triggered by that bit
        // reads the new state; because 0x8 is in every row mask, all three flows are re-fetched
        // from the new object.
        this.mSessionState = SessionState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.brileren.hbi.BR.sessionState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the second argument of updateStateFlowRegistration in
        // executeBindings: 0 is the third-shapes flow, 1 the feeding flow and 2 the diaper flow.
        // Returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onFirstFlowChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onSecondFlowChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onThirdFlowChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onFirstFlowChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> object, int fieldId) {
        switch (fieldId) {
            // Only the whole-value notification BR._all counts; any other field id leaves the bits
            // alone and returns false.
            case com.brileren.hbi.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSecondFlowChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> object, int fieldId) {
        switch (fieldId) {
            case com.brileren.hbi.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onThirdFlowChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> object, int fieldId) {
        switch (fieldId) {
            case com.brileren.hbi.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> sessionStateThirdShapesVisibility = null;
        boolean sessionStateThirdShapesVisibilityValue = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> sessionStateFeedingVisibility = null;
        boolean sessionStateFeedingVisibilityValue = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> sessionStateDiaperVisibility = null;
        boolean sessionStateDiaperVisibilityValue = false;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData sessionState = mSessionState;
        if ((dirtyFlags & 0x1fL) != 0) {
            // Each mask is 0x18 plus one flow bit: 0x19 for the third-shapes flow, 0x1a for
            // feeding and 0x1c for diaper. Example: an emission on the feeding flow sets 0x2;
            // since 0x2 & 0x19 and 0x2 & 0x1c are both 0, only the feeding flow is re-read and
            // only secondShapes is rebound.
            if ((dirtyFlags & 0x19L) != 0) {
                    sessionStateThirdShapesVisibility = (sessionState != null) ? sessionState.getThirdShapesVisibility() : null;
                    // Re-registering on every pass ties slot 0 to the flow of the current state
                    // object, so a replaced sessionState no longer drives this slot through its
                    // old flow.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, sessionStateThirdShapesVisibility);
                    // With a null state or flow, safeUnbox turns the missing value into false, and
                    // the row is bound with false.
                    sessionStateThirdShapesVisibilityValue = ViewDataBinding.safeUnbox((sessionStateThirdShapesVisibility != null) ? sessionStateThirdShapesVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    sessionStateFeedingVisibility = (sessionState != null) ? sessionState.getFeedingVisibility() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, sessionStateFeedingVisibility);
                    sessionStateFeedingVisibilityValue = ViewDataBinding.safeUnbox((sessionStateFeedingVisibility != null) ? sessionStateFeedingVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    sessionStateDiaperVisibility = (sessionState != null) ? sessionState.getDiaperVisibility() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, sessionStateDiaperVisibility);
                    sessionStateDiaperVisibilityValue = ViewDataBinding.safeUnbox((sessionStateDiaperVisibility != null) ? sessionStateDiaperVisibility.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // firstShapes follows the diaper flow and secondShapes the feeding flow; rows whose
            // bits are clear keep their last binding.
            ShapesViewKt.bindShapesVisibility(this.firstShapes, sessionStateDiaperVisibilityValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ShapesViewKt.bindShapesVisibility(this.secondShapes, sessionStateFeedingVisibilityValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ShapesViewKt.bindShapesVisibility(this.thirdShapes, sessionStateThirdShapesVisibilityValue);
        }
    }
    // pending rebind bits: 0x1-0x4 the three flows, 0x8 sessionState, 0x10 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
