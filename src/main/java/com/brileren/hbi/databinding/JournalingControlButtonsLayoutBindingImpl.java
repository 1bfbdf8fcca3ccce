/*
 * Keeps three control button cards in step with a JournalingControlButtonsStateData whose four
 * StateFlow<Boolean> values are observed as local fields 0 to 3. A flow change or a new state
 * object ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later swaps the flags
 * out under the lock, re-reads only the flows whose bits are set, and pushes the results into card
 * visibility, card clickability and ripple visibility. Bits 0x1, 0x2, 0x4 and 0x8 stand for the
 * show-primary, tertiary-active, primary-active and show-secondary flows, 0x10 for the state
 * object and 0x20 for a full invalidation.
 */
package com.brileren.hbi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.brileren.hbi.R;

@SuppressWarnings("unchecked")
public class JournalingControlButtonsLayoutBindingImpl extends JournalingControlButtonsLayoutBinding {

    /**
     * No layouts are included, so mapBindings gets null for includes.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6, 7 and 8 of the bindings array, so those three views are found by
     * id while slots 0 to 5 are filled from the root and the views carrying binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.primary_button_card, 6);
        sViewsWithIds.put(R.id.secondary_button_card, 7);
        sViewsWithIds.put(R.id.tertiary_button_card, 8);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Builds the nine-slot view array with mapBindings before delegating, so the second
     * constructor only has to cast and wire the entries.
     */
    public JournalingControlButtonsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public JournalingControlButtonsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, one per StateFlow registered in
        // executeBindings; each cast must match the view type the layout holds at that slot.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[8]
            );
        // Clearing the tags drops the binding markers that mapBindings used to locate these views.
        this.primaryButtonCard.setTag(null);
        this.primaryButtonRipple.setTag(null);
        this.secondaryButtonCard.setTag(null);
        this.tertiaryButtonCard.setTag(null);
        this.tertiaryButtonRipple.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with its root view so it can be found again from the view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: 0x20 falls inside all four masks in
                // executeBindings, so the next pass re-reads every flow and refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a flow change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setControlButtonsState(com.brileren.hbi.ui.journaling.reusablecomponents.JournalingControlButtonsStateData ControlButtonsState) {
        // The 0x10 bit is in every mask, so a new state object, or null, makes the next pass
        // re-read all four flows and move each registration to the new object's flows.
        this.mControlButtonsState = ControlButtonsState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.brileren.hbi.BR.controlButtonsState);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the controlButtonsState variable is accepted; false for any other id tells the
        // caller this layout does not declare it.
        if (com.brileren.hbi.BR.controlButtonsState == variableId) {
            setControlButtonsState((com.brileren.hbi.ui.journaling.reusablecomponents.JournalingControlButtonsStateData) variable);
            return true;
        }
        return false;
    }

    /**
     * Routes a change by the local field id under which updateStateFlowRegistration registered its
     * flow: 0 show-primary, 1 tertiary-active, 2 primary-active, 3 show-secondary. Unknown ids
     * return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFlowChanged0((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onFlowChanged1((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onFlowChanged2((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onFlowChanged3((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x4, the primary-active flow, only when the whole value changed (BR._all), which is
     * how a StateFlow emission is reported; returning true lets the base class request a rebind,
     * and other field ids are ignored.
     */
    public final boolean onFlowChanged2(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> Flow, int fieldId) {
        if (fieldId == com.brileren.hbi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x1, the show-primary flow, so only the block that sets primary and tertiary card
     * visibility runs on the next pass.
     */
    public final boolean onFlowChanged0(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> Flow, int fieldId) {
        if (fieldId == com.brileren.hbi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8, the show-secondary flow.
     */
    public final boolean onFlowChanged3(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> Flow, int fieldId) {
        if (fieldId == com.brileren.hbi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2, the tertiary-active flow.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean controlButtonsStatePrimaryButtonAsActiveControlState = false;
        int primaryButtonRippleVisibility = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> controlButtonsStateTertiaryButtonAsActiveControlStateFlow = null;
        boolean controlButtonsStateShowPrimaryButton = false;
        int primaryAndTertiaryCardVisibility = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> controlButtonsStateShowPrimaryButtonFlow = null;
        boolean controlButtonsStateTertiaryButtonAsActiveControlState = false;
        // Read once into a local so every block in this pass works on the same state object.
        com.brileren.hbi.ui.journaling.reusablecomponents.JournalingControlButtonsStateData controlButtonsState = mControlButtonsState;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> controlButtonsStatePrimaryButtonAsActiveControlStateFlow = null;
        int tertiaryButtonRippleVisibility = 0;
        boolean controlButtonsStateShowSecondaryButton = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> controlButtonsStateShowSecondaryButtonFlow = null;
        int secondaryButtonCardVisibility = 0;

        // 0x3f is the union of all six bits, and each inner mask pairs one flow bit with 0x10 and
        // 0x20, so a flow change redoes only its own block. Example: an emission on the
        // tertiary-active flow sets 0x2, which matches 0x32 and none of the other three masks.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // A null state leaves the flow null, so the boolean stays false and both cards
                    // end up GONE.
                    if (controlButtonsState != null) {
                        // read controlButtonsState.showPrimaryButton()
                        controlButtonsStateShowPrimaryButtonFlow = controlButtonsState.showPrimaryButton();
                    }
                    // Registering again on every pass moves observation to whichever flow the
                    // current state object returns.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, controlButtonsStateShowPrimaryButtonFlow);


                    // safeUnbox turns a null value into false.
                    if (controlButtonsStateShowPrimaryButtonFlow != null) {
                        // read controlButtonsState.showPrimaryButton().getValue()
                        controlButtonsStateShowPrimaryButton = ViewDataBinding.safeUnbox(controlButtonsStateShowPrimaryButtonFlow.getValue());
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(controlButtonsStateShowPrimaryButton) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read ControlButtonsState.PrimaryButtonVisibility ? View.VISIBLE : View.GONE
                    primaryAndTertiaryCardVisibility = ((controlButtonsStateShowPrimaryButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Tertiary-active true makes the tertiary card clickable and hides its ripple; false
            // leaves the card unclickable with the ripple shown.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (controlButtonsState != null) {
                        // read controlButtonsState.isTertiaryButtonActiveControlState()
                        controlButtonsStateTertiaryButtonAsActiveControlStateFlow = controlButtonsState.isTertiaryButtonActiveControlState();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, controlButtonsStateTertiaryButtonAsActiveControlStateFlow);


                    if (controlButtonsStateTertiaryButtonAsActiveControlStateFlow != null) {
                        // read controlButtonsState.isTertiaryButtonActiveControlState().getValue()
                        controlButtonsStateTertiaryButtonAsActiveControlState = ViewDataBinding.safeUnbox(controlButtonsStateTertiaryButtonAsActiveControlStateFlow.getValue());
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(controlButtonsStateTertiaryButtonAsActiveControlState) {
                            dirtyFlags |= 0x880L;
                    }
                    else {
                            dirtyFlags |= 0x440L;
                    }
                }


                    // read ControlButtonsState.TertiaryButtonAsActiveControlState ? View.GONE : View.VISIBLE
                    tertiaryButtonRippleVisibility = ((controlButtonsStateTertiaryButtonAsActiveControlState) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The primary button uses the same inverse pairing: active means a clickable card and
            // a GONE ripple.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (controlButtonsState != null) {
                        // read controlButtonsState.isPrimaryButtonActiveControlState()
                        controlButtonsStatePrimaryButtonAsActiveControlStateFlow = controlButtonsState.isPrimaryButtonActiveControlState();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, controlButtonsStatePrimaryButtonAsActiveControlStateFlow);


                    if (controlButtonsStatePrimaryButtonAsActiveControlStateFlow != null) {
                        // read controlButtonsState.isPrimaryButtonActiveControlState().getValue()
                        controlButtonsStatePrimaryButtonAsActiveControlState = ViewDataBinding.safeUnbox(controlButtonsStatePrimaryButtonAsActiveControlStateFlow.getValue());
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(controlButtonsStatePrimaryButtonAsActiveControlState) {
                            dirtyFlags |= 0x8200L;
                    }
                    else {
                            dirtyFlags |= 0x4100L;
                    }
                }


                    // read ControlButtonsState.PrimaryButtonAsActiveControlState ? View.GONE : View.VISIBLE
                    primaryButtonRippleVisibility = ((controlButtonsStatePrimaryButtonAsActiveControlState) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The secondary card is VISIBLE only while show-secondary is true; unlike the other
            // two cards, no clickability or ripple is bound for it here.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (controlButtonsState != null) {
                        // read controlButtonsState.showSecondaryButton()
                        controlButtonsStateShowSecondaryButtonFlow = controlButtonsState.showSecondaryButton();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, controlButtonsStateShowSecondaryButtonFlow);


                    if (controlButtonsStateShowSecondaryButtonFlow != null) {
                        // read controlButtonsState.showSecondaryButton().getValue()
                        controlButtonsStateShowSecondaryButton = ViewDataBinding.safeUnbox(controlButtonsStateShowSecondaryButtonFlow.getValue());
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(controlButtonsStateShowSecondaryButton) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read ControlButtonsState.showSecondaryButton() ? View.VISIBLE : View.GONE
                    secondaryButtonCardVisibility = ((controlButtonsStateShowSecondaryButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // Each group of views is written only when its mask matched, so views tied to
            // unchanged flows keep their current state.
            this.primaryButtonCard.setClickable(controlButtonsStatePrimaryButtonAsActiveControlState);
            this.primaryButtonRipple.setVisibility(primaryButtonRippleVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A single show-primary flag drives both the primary and the tertiary card, so they
            // always appear or disappear together.
            this.primaryButtonCard.setVisibility(primaryAndTertiaryCardVisibility);
            this.tertiaryButtonCard.setVisibility(primaryAndTertiaryCardVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.secondaryButtonCard.setVisibility(secondaryButtonCardVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.tertiaryButtonCard.setClickable(controlButtonsStateTertiaryButtonAsActiveControlState);
            this.tertiaryButtonRipple.setVisibility(tertiaryButtonRippleVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
