/*
 * Keeps the inner tabs layout in step with a JournalingInnerTabsStateData, whose eight StateFlow
 * properties set the visibility of eight views and supply three strings for three text views. Each
 * flow has local field id 0 to 7 and dirty bit 1 shifted left by that id; 0x100 marks a new state
 * data object and 0x200 a full invalidation from A(). setStateData or a flow change sets bits. o()
 * takes them under the lock, re-reads and re-registers only the flows whose mask is hit, then
 * writes only the views those flows feed.
 */
package com.brileren.hbi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brileren.hbi.R;
import com.brileren.hbi.ui.journaling.reusablecomponents.JournalingInnerTabsStateData;

import kotlinx.coroutines.flow.StateFlow;

public class JournalingInnerTabsLayoutBindingImpl extends JournalingInnerTabsLayoutBinding {

    /**
     * Slots 11 to 15 are found by id through sViewsWithIds; the constructor clears the tag of each
     * view it takes from slots 0 to 10.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.typesItem, 11);
        sViewsWithIds.put(R.id.llTypesContainer, 12);
        sViewsWithIds.put(R.id.typesExpand, 13);
        sViewsWithIds.put(R.id.layoutListIcons, 14);
        sViewsWithIds.put(R.id.typesExpandIcon, 15);
    }
    public final RelativeLayout rootLayout;
    /**
     * Bits 0x1 to 0x80 belong to flows 0 to 7, 0x100 to the state data variable and 0x200 to A();
     * the initial -1 lasts only until the constructor's A() call replaces it.
     */
    public long dirtyFlags = -1L;
    public JournalingInnerTabsLayoutBindingImpl(DataBindingComponent bindingComponent,
                                                View root) {
        // 16 slots: 0 to 10 plus the five listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public JournalingInnerTabsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields, one per StateFlow id that G() dispatches on and o() registers.
        super(bindingComponent, root, 8
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (RelativeLayout) bindings[13]
                , (CardView) bindings[11]
                , (ImageView) bindings[8]
                , (ImageView) bindings[7]
                , (RelativeLayout) bindings[14]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[12]
                , (ImageView) bindings[10]
                , (ImageView) bindings[9]
                , (RelativeLayout) bindings[15]
                );
        this.btnSecondaryAction.setTag(null);
        this.btnStartPause.setTag(null);
        this.ivRemovePreviousDiaperDot.setTag(null);
        this.ivRemoveTemperatureDot.setTag(null);
        this.llTypesContainer.setTag(null);
        this.tvItemTitle.setTag(null);
        this.tvSecondaryTitle.setTag(null);
        this.tvTime.setTag(null);
        this.typesExpand.setTag(null);
        this.typesExpandIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        R(root);
        // A() leaves only 0x200 set, so the first o() pass runs every group; with no state data
        // yet, every flow reads as null.
        A();
    }

    @Override
    public void A() {
        synchronized(this) {
                // Replaces the pending bits rather than adding to them.
                dirtyFlags = 0x200L;
        }
        L();
    }

    @Override
    public boolean y() {
        synchronized(this) {
            // True while any bit is pending, including a flow bit that o() has not yet consumed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passing null is allowed: the next o() pass then registers null for every flow and uses the
     * null fallbacks.
     */
    public void setStateData(JournalingInnerTabsStateData StateData) {
        this.mStateData = StateData;
        synchronized(this) {
            // 0x100 is the state data's own bit, part of every group mask in o().
            dirtyFlags |= 0x100L;
        }
        f(com.brileren.hbi.BR.stateData);
        super.L();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the stateData variable is known, and any other id returns false. A value of another
        // type fails with ClassCastException at the cast.
        if (com.brileren.hbi.BR.stateData == variableId) {
            setStateData((JournalingInnerTabsStateData) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean G(int localFieldId, Object object, int fieldId) {
        // Routes a change on local field 0 to 7 to its flow handler, and ids above 7 return false.
        // The local field id equals the index o() passes to updateStateFlowRegistration.
        switch (localFieldId) {
            case 0 :
                return onStateFlow0Changed((StateFlow) object, fieldId);
            case 1 :
                return onStateFlow1Changed((StateFlow) object, fieldId);
            case 2 :
                return onStateFlow2Changed((StateFlow) object, fieldId);
            case 3 :
                return onStateFlow3Changed((StateFlow) object, fieldId);
            case 4 :
                return onStateFlow4Changed((StateFlow) object, fieldId);
            case 5 :
                return onStateFlow5Changed((StateFlow) object, fieldId);
            case 6 :
                return onStateFlow6Changed((StateFlow) object, fieldId);
            case 7 :
                return onStateFlow7Changed((StateFlow) object, fieldId);
        }
        return false;
    }
    public final boolean onStateFlow0Changed(StateFlow StateFlow0, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the flow's bit, and other ids return false. The other seven
            // handlers repeat this with bits 0x2 to 0x80.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onStateFlow1Changed(StateFlow StateFlow1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onStateFlow2Changed(StateFlow StateFlow2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onStateFlow3Changed(StateFlow StateFlow3, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onStateFlow4Changed(StateFlow StateFlow4, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onStateFlow5Changed(StateFlow StateFlow5, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onStateFlow6Changed(StateFlow StateFlow6, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onStateFlow7Changed(StateFlow StateFlow7, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void o() {
        long dirtyFlags;
        // Take and clear the bits under the lock, so a flow change arriving during this pass sets
        // its bit again for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so every group in this pass sees the same state data object even if
        // setStateData runs meanwhile.
        JournalingInnerTabsStateData stateData = mStateData;
        int previousDiaperDotVisibility;
        int temperatureDotVisibility;
        int typesExpandIconVisibility;
        int typesExpandVisibility;
        int btnStartPauseVisibility;
        int llTypesContainerVisibility;
        String notes;
        String journalText;
        String searchQuery;
        int btnSecondaryActionVisibility;
        int tvTimeVisibility;
        // 0x3ff covers all ten bits; with none set, only the fallbacks below are assigned and no
        // view is written.
        if ((0x3ffL & dirtyFlags) != 0L) {
            // 0x301 is loading's bit plus the state data and invalidation bits. Example:
            // onStateFlow0Changed sets 0x1 alone, so this group runs and the seven others are
            // skipped.
            long loadingDirty = dirtyFlags & 0x301L;
            if (loadingDirty != 0L) {
                // With null state data the flow is null, registration 0 is updated with null, and
                // safeUnbox turns the missing value into false.
                StateFlow stateDataLoading = stateData != null ? stateData.getLoading() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateDataLoading);
                boolean loading = ViewDataBinding.safeUnbox(stateDataLoading != null ? (Boolean) stateDataLoading.getValue() : null);
                if (loadingDirty != 0L) {
                    dirtyFlags |= loading ? 33685504L : 16842752L;
                }
                // Exactly one dot is shown: loading true shows the previous diaper dot and hides
                // the temperature dot, and false does the reverse. INVISIBLE keeps each dot's
                // space in the layout.
                previousDiaperDotVisibility = loading ? View.VISIBLE : View.INVISIBLE;
                temperatureDotVisibility = loading ? View.INVISIBLE : View.VISIBLE;
            } else {
                // Zero equals View.VISIBLE but is never applied, because each write block below
                // tests the same mask as its compute block.
                previousDiaperDotVisibility = 0;
                temperatureDotVisibility = 0;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                StateFlow stateDataSearchQuery = stateData != null ? stateData.getSearchQuery() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, stateDataSearchQuery);
                // No unboxing here: a null flow or a null value gives a null string.
                searchQuery = stateDataSearchQuery != null ? (String) stateDataSearchQuery.getValue() : null;
            } else {
                searchQuery = null;
            }
            long summaryVisibleDirty = dirtyFlags & 0x304L;
            if (summaryVisibleDirty != 0L) {
                StateFlow stateDataSummaryVisible = stateData != null ? stateData.getSummaryVisible() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, stateDataSummaryVisible);
                boolean summaryVisible = ViewDataBinding.safeUnbox(stateDataSummaryVisible != null ? (Boolean) stateDataSummaryVisible.getValue() : null);
                if (summaryVisibleDirty != 0L) {
                    dirtyFlags |= summaryVisible ? 2621440L : 1310720L;
                }
                // summaryVisible true shows typesExpand and hides typesExpandIcon; false swaps
                // them.
                typesExpandIconVisibility = summaryVisible ? View.INVISIBLE : View.VISIBLE;
                typesExpandVisibility = summaryVisible ? View.VISIBLE : View.INVISIBLE;
            } else {
                typesExpandIconVisibility = 0;
                typesExpandVisibility = 0;
            }
            long addingJournalDirty = dirtyFlags & 0x308L;
            if (addingJournalDirty != 0L) {
                StateFlow stateDataAddingJournal = stateData != null ? stateData.getAddingJournal() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, stateDataAddingJournal);
                boolean addingJournal = ViewDataBinding.safeUnbox(stateDataAddingJournal != null ? (Boolean) stateDataAddingJournal.getValue() : null);
                if (addingJournalDirty != 0L) {
                    dirtyFlags |= addingJournal ? 8421376L : 4210688L;
                }
                // While addingJournal is true the secondary action is shown in place of the
                // start/pause button.
                btnSecondaryActionVisibility = addingJournal ? View.VISIBLE : View.INVISIBLE;
                btnStartPauseVisibility = addingJournal ? View.INVISIBLE : View.VISIBLE;
            } else {
                btnStartPauseVisibility = 0;
                btnSecondaryActionVisibility = 0;
            }
            long formVisibleDirty = dirtyFlags & 0x310L;
            if (formVisibleDirty != 0L) {
                StateFlow stateDataFormVisible = stateData != null ? stateData.getFormVisible() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, stateDataFormVisible);
                boolean formVisible = ViewDataBinding.safeUnbox(stateDataFormVisible != null ? (Boolean) stateDataFormVisible.getValue() : null);
                if (formVisibleDirty != 0L) {
                    dirtyFlags |= formVisible ? 8192L : 4096L;
                }
                // GONE rather than INVISIBLE, so a hidden types container takes no space.
                llTypesContainerVisibility = formVisible ? View.VISIBLE : View.GONE;
            } else {
                llTypesContainerVisibility = 0;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                StateFlow stateDataNotes = stateData != null ? stateData.getNotes() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, stateDataNotes);
                notes = stateDataNotes != null ? (String) stateDataNotes.getValue() : null;
            } else {
                notes = null;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                StateFlow stateDataJournalText = stateData != null ? stateData.getJournalText() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, stateDataJournalText);
                journalText = stateDataJournalText != null ? (String) stateDataJournalText.getValue() : null;
            } else {
                journalText = null;
            }
            long listVisibleDirty = dirtyFlags & 0x380L;
            if (listVisibleDirty != 0L) {
                StateFlow stateDataListVisible = stateData != null ? stateData.getListVisible() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, stateDataListVisible);
                boolean listVisible = ViewDataBinding.safeUnbox(stateDataListVisible != null ? (Boolean) stateDataListVisible.getValue() : null);
                if (listVisibleDirty != 0L) {
                    dirtyFlags |= listVisible ? 2048L : 1024L;
                }
                // listVisible sets tvTime's visibility here, while journalText feeds the same view
                // under its own mask, 0x340.
                tvTimeVisibility = listVisible ? View.VISIBLE : View.GONE;
            } else {
                tvTimeVisibility = 0;
            }
        } else {
            // No relevant bit is set, and the write blocks below never use these placeholder
            // values.
            searchQuery = null;
            journalText = null;
            notes = null;
            tvTimeVisibility = 0;
            previousDiaperDotVisibility = 0;
            btnSecondaryActionVisibility = 0;
            btnStartPauseVisibility = 0;
            temperatureDotVisibility = 0;
            typesExpandIconVisibility = 0;
            typesExpandVisibility = 0;
            llTypesContainerVisibility = 0;
        }

        // Each write mask matches its compute mask, so a view is written only when the value
        // feeding it was just recomputed. Example: a formVisible change (0x10) writes only
        // llTypesContainer.
        if ((0x308L & dirtyFlags) != 0L) {
            this.btnSecondaryAction.setVisibility(btnSecondaryActionVisibility);
            this.btnStartPause.setVisibility(btnStartPauseVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            this.ivRemovePreviousDiaperDot.setVisibility(previousDiaperDotVisibility);
            this.ivRemoveTemperatureDot.setVisibility(temperatureDotVisibility);
        }
        if ((0x310L & dirtyFlags) != 0L) {
            this.llTypesContainer.setVisibility(llTypesContainerVisibility);
        }
        if ((0x320L & dirtyFlags) != 0L) {
            // notes goes with tvItemTitle, and further down searchQuery goes with tvSecondaryTitle
            // and journalText with tvTime.
            TextViewBindingAdapter.c(this.tvItemTitle, notes);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            TextViewBindingAdapter.c(this.tvSecondaryTitle, searchQuery);
        }
        if ((0x380L & dirtyFlags) != 0L) {
            this.tvTime.setVisibility(tvTimeVisibility);
        }
        if ((0x340L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.c(this.tvTime, journalText);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            this.typesExpand.setVisibility(typesExpandVisibility);
            this.typesExpandIcon.setVisibility(typesExpandIconVisibility);
        }
    }

}
