/*
 * Concrete binding for the nursing-entry screen. It maps twenty-three views into an array, hands
 * twenty-two of them to its parent, and binds only the visibility of leftPanel and rightPanel from
 * the view model's leftPanelEnabled MutableStateFlow. In mDirtyFlags, bit 0x1 marks a flow
 * emission, 0x2 a new viewModel, and 0x4 a full invalidation. executeBindings takes and clears
 * those bits, re-registers the flow, reads its value, and sets the two visibilities so that
 * exactly one panel shows.
 */
package com.brileren.hbi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.brileren.hbi.R;
import com.brileren.hbi.ui.journaling.feeding.viewmodel.FeedingJournalNursingAddFragmentViewModel;
import com.brileren.hbi.ui.journaling.reusablecomponents.view.JournalingControlButtons;
import com.brileren.hbi.ui.journaling.reusablecomponents.view.JournalingFeedingTimersComponent;
import com.brileren.hbi.ui.journaling.reusablecomponents.view.JournalingManuallyTimerButtonComponent;
import com.brileren.hbi.ui.journaling.reusablecomponents.view.SelectableField;
import com.brileren.hbi.ui.widgets.HbiTextInputEditText;
import com.brileren.hbi.ui.widgets.HbiTextInputLayout;

import kotlinx.coroutines.flow.MutableStateFlow;

public class FeedingJournalNursingAddFragmentBindingImpl extends FeedingJournalNursingAddFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Slots 1 and 2 are absent from this table; leftPanel and rightPanel get those slots from
     * binding tags, which the constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feeding_nursing_timers, 3);
        sViewsWithIds.put(R.id.feeding_nursing_end_card, 4);
        sViewsWithIds.put(R.id.feeding_nursing_end_input_layout, 5);
        sViewsWithIds.put(R.id.feeding_nursing_end_input_edit, 6);
        sViewsWithIds.put(R.id.feeding_nursing_start_timer_buttons, 7);
        sViewsWithIds.put(R.id.feeding_nursing_end_control_buttons, 8);
        sViewsWithIds.put(R.id.feeding_nursing_end_time_field, 9);
        sViewsWithIds.put(R.id.feeding_nursing_start_time_field, 10);
        sViewsWithIds.put(R.id.feeding_nursing_notes_container, 11);
        sViewsWithIds.put(R.id.feeding_nursing_notes_label, 12);
        sViewsWithIds.put(R.id.feeding_nursing_footer_text, 13);
        sViewsWithIds.put(R.id.feeding_nursing_header_layout, 14);
        sViewsWithIds.put(R.id.feeding_nursing_title_text, 15);
        sViewsWithIds.put(R.id.feeding_nursing_summary_text, 16);
        sViewsWithIds.put(R.id.feeding_nursing_subtitle_text, 17);
        sViewsWithIds.put(R.id.feeding_nursing_start_card, 18);
        sViewsWithIds.put(R.id.feeding_nursing_start_input_layout, 19);
        sViewsWithIds.put(R.id.feeding_nursing_start_input_edit, 20);
        sViewsWithIds.put(R.id.feeding_nursing_end_timer_buttons, 21);
        sViewsWithIds.put(R.id.feeding_nursing_start_control_buttons, 22);
    }
    /**
     * The root RelativeLayout from slot 0.
     */
    public final RelativeLayout rootLayout;
    /**
     * Every bit is set at first; invalidateAll in the constructor replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public FeedingJournalNursingAddFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 slots: the root at 0 plus children up to slot 22, the highest entry in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public FeedingJournalNursingAddFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for the leftPanelEnabled flow; arguments go in
        // the parent's parameter order, for example leftPanel is slot 2, rightPanel slot 1 and
        // headerLayout slot 14.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (SelectableField) bindings[10]
            , (JournalingManuallyTimerButtonComponent) bindings[7]
            , (JournalingControlButtons) bindings[22]
            , (CardView) bindings[18]
            , (HbiTextInputEditText) bindings[20]
            , (HbiTextInputLayout) bindings[19]
            , (SelectableField) bindings[9]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (JournalingManuallyTimerButtonComponent) bindings[21]
            , (JournalingFeedingTimersComponent) bindings[3]
            , (JournalingControlButtons) bindings[8]
            , (CardView) bindings[4]
            , (HbiTextInputEditText) bindings[6]
            , (HbiTextInputLayout) bindings[5]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            );
        // Clears the tags on the two tag-located panels and the root after their slots have been
        // read.
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and requests a rebind, so the panel visibilities are applied even before a
        // viewModel is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any one of the three low bits makes executeBindings recompute both visibilities,
                // so 0x4 alone forces a full pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any set bit until executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; other ids return false so a caller can tell the variable
        // is not part of this layout.
        if (com.brileren.hbi.BR.viewModel == variableId) {
            setViewModel((FeedingJournalNursingAddFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FeedingJournalNursingAddFragmentViewModel ViewModel) {
        // Stored before the flag is set and the rebind is requested, since executeBindings reads
        // this field.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the viewModel property itself, before the views are rebound.
        notifyPropertyChanged(com.brileren.hbi.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is registered to the MutableStateFlow in executeBindings; no other
                // local field exists, so other ids return false.
                return onChangeViewModelLeftPanelEnabled((MutableStateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLeftPanelEnabled(MutableStateFlow ViewModelLeftPanelEnabled, int fieldId) {
        // Only a BR._all change sets bit 0x1 and returns true, which lets the base class request a
        // rebind; other field ids return false.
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
        // Copying and zeroing the flags in one locked step means a change that lands mid-pass sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLeftPanelEnabledGetValueViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLeftPanelEnabledGetValueViewVISIBLEViewGONE = 0;
        MutableStateFlow viewModelLeftPanelEnabledGetValue = null;
        Boolean viewModelLeftPanelEnabledGetValueViewModelLeftPanelEnabled = null;
        // A local snapshot, so one pass works on a single viewModel even if setViewModel runs
        // meanwhile.
        FeedingJournalNursingAddFragmentViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // With a null viewModel the flow stays null, and so does its value.
                    viewModelLeftPanelEnabledGetValue = viewModel.getLeftPanelEnabled();
                }
                // Updates the registration at local field 0 on every pass; a null flow drops any
                // earlier observer, and a changed viewModel moves it to the new flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLeftPanelEnabledGetValue);

                if (viewModelLeftPanelEnabledGetValue != null) {
                    viewModelLeftPanelEnabledGetValueViewModelLeftPanelEnabled = (Boolean) viewModelLeftPanelEnabledGetValue.getValue();
                }

                if (ViewDataBinding.safeUnbox(viewModelLeftPanelEnabledGetValueViewModelLeftPanelEnabled)) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }

                // safeUnbox maps null to false. Traced: a true value gives leftPanel GONE and
                // rightPanel VISIBLE, while false, a null value, a null flow or a null viewModel
                // give leftPanel VISIBLE and rightPanel GONE.
                androidxDatabindingViewDataBindingSafeUnboxViewModelLeftPanelEnabledGetValueViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(viewModelLeftPanelEnabledGetValueViewModelLeftPanelEnabled)? View.GONE : View.VISIBLE;
                androidxDatabindingViewDataBindingSafeUnboxViewModelLeftPanelEnabledGetValueViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelLeftPanelEnabledGetValueViewModelLeftPanelEnabled)? View.VISIBLE : View.GONE;
        }
        // Same mask as the branch above, so both values written here were computed in this pass
        // and not left at their default 0, which equals View.VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.leftPanel.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLeftPanelEnabledGetValueViewGONEViewVISIBLE);
            this.rightPanel.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLeftPanelEnabledGetValueViewVISIBLEViewGONE);
        }
    }
}
