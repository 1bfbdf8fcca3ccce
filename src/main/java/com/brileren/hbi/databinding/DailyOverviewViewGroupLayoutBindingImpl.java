/*
 * Binds a SessionVisibilityStateData to an IconsShapesView: on each rebind pass, a flow of
 * IconsVisibilityState and two Boolean flows for diaper and feeding are read, observed and pushed
 * into the icons view. Setting the state raises one dirty bit and requests a rebind. A later
 * emission on one of the flows comes back through onFieldChange, raises only that flow's bit and
 * rebinds only the matching property. Dirty bits are swapped out under the instance lock, so
 * changes that arrive mid-pass wait for the next pass.
 */
package com.brileren.hbi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.brileren.hbi.ui.journaling.dailyoverview.ushape.views.IconsShapesViewKt;

public class DailyOverviewViewGroupLayoutBindingImpl extends DailyOverviewViewGroupLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, both views are found only through their binding tags, which the
        // constructor clears after mapping.
        sViewsWithIds = null;
    }

    public DailyOverviewViewGroupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots are filled across the layout's roots: 0 is the view group and 1 is the icons
        // view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    public DailyOverviewViewGroupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] is the binding root, and 3 is the number of StateFlow slots used below.
        super(bindingComponent, roots[0], 3
            , (com.brileren.hbi.ui.journaling.dailyoverview.ushape.views.DailyOverviewBaseViewGroup) bindings[0]
            , (com.brileren.hbi.ui.journaling.dailyoverview.ushape.views.IconsShapesView) bindings[1]
            );
        this.viewGroup.setTag(null);
        this.iconsView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls in every property mask in executeBindings, so a full invalidate
                // re-reads all three flows.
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
        // Ids other than sessionState return false and change nothing.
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
        // Storing the state before raising 0x8 means the pass set off by that bit sees the new
        // object; because 0x8 is in all three masks, every flow is re-fetched from it.
        this.mSessionState = SessionState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.brileren.hbi.BR.sessionState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateStateFlowRegistration in executeBindings: 0 is the icons flow, 1 the
        // diaper flow and 2 the feeding flow. This order differs from the U-shape group binding,
        // where slot 1 is feeding and slot 2 is diaper. A true result lets the base class schedule
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onFirstFlowChanged((kotlinx.coroutines.flow.StateFlow<com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.IconsVisibilityState>) object, fieldId);
            case 1 :
                return onSecondFlowChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onThirdFlowChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onFirstFlowChanged(kotlinx.coroutines.flow.StateFlow<com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.IconsVisibilityState> object, int fieldId) {
        switch (fieldId) {
            // Only BR._all, the whole-value notice, marks the flow dirty; other ids return false.
            case com.brileren.hbi.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondFlowChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> object, int fieldId) {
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
    private boolean onThirdFlowChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> object, int fieldId) {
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
        kotlinx.coroutines.flow.StateFlow<com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.IconsVisibilityState> sessionStateIconsVisibility = null;
        com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.IconsVisibilityState sessionStateIconsVisibilityValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> sessionStateDiaperVisibility = null;
        boolean sessionStateDiaperVisibilityValue = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> sessionStateFeedingVisibility = null;
        boolean sessionStateFeedingVisibilityValue = false;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData sessionState = mSessionState;
        if ((dirtyFlags & 0x1fL) != 0) {
            // Masks are 0x18 plus one flow bit: 0x19 for icons, 0x1a for diaper and 0x1c for
            // feeding. Example: a diaper emission sets 0x2, which only 0x1a matches, so only the
            // diaper flow is re-read and only setDiaperVisibility runs.
            if ((dirtyFlags & 0x19L) != 0) {
                    sessionStateIconsVisibility = (sessionState != null) ? sessionState.getIconsVisibility() : null;
                    // Registering on each pass keeps slot 0 tied to the flow of the current state
                    // object.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, sessionStateIconsVisibility);
                    // The icons value is not unboxed: a null state or flow leaves it null, and
                    // null is what bindIconsVisibility receives.
                    sessionStateIconsVisibilityValue = (sessionStateIconsVisibility != null) ? sessionStateIconsVisibility.getValue() : null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    sessionStateDiaperVisibility = (sessionState != null) ? sessionState.getDiaperVisibility() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, sessionStateDiaperVisibility);
                    // safeUnbox maps a null Boolean to false, so diaper visibility is set to false
                    // when the state or flow is missing.
                    sessionStateDiaperVisibilityValue = ViewDataBinding.safeUnbox((sessionStateDiaperVisibility != null) ? sessionStateDiaperVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    sessionStateFeedingVisibility = (sessionState != null) ? sessionState.getFeedingVisibility() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, sessionStateFeedingVisibility);
                    sessionStateFeedingVisibilityValue = ViewDataBinding.safeUnbox((sessionStateFeedingVisibility != null) ? sessionStateFeedingVisibility.getValue() : null);
            }
        }
        // Setters run only for properties whose bits were dirty; the others keep their last
        // values.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.iconsView.setDiaperVisibility(sessionStateDiaperVisibilityValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.iconsView.setFeedingVisibility(sessionStateFeedingVisibilityValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            IconsShapesViewKt.bindIconsVisibility(this.iconsView, sessionStateIconsVisibilityValue);
        }
    }
    // pending rebind bits: 0x1-0x4 the three flows, 0x8 sessionState, 0x10 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
