/*
 * Binds the add-sleep-journal layout to its view model in both directions. Four MutableStateFlow
 * values from the view model are observed under local field ids 0 to 3. A change in any of them
 * sets a dirty bit through onFieldChange, and the next executeBindings pass reads only the flows
 * whose bit, or the view-model or full-invalidate bit, is set, then writes text and visibility to
 * the matching views. The two InverseBindingListener fields carry edits the other way, copying the
 * text of noteInput and detailInput into the view model's flows. Every method reads and writes
 * mDirtyFlags under the instance lock.
 */
package com.brileren.hbi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brileren.hbi.BR;
import com.brileren.hbi.R;
import com.brileren.hbi.ui.journaling.addjournal.base.AddJournalBaseViewModel;
import com.brileren.hbi.ui.journaling.reusablecomponents.view.JournalingControlButtons;
import com.brileren.hbi.ui.journaling.reusablecomponents.view.JournalingManuallyTimerButtonComponent;
import com.brileren.hbi.ui.journaling.reusablecomponents.view.JournalingSleepTimerComponent;
import com.brileren.hbi.ui.journaling.reusablecomponents.view.SelectableField;
import com.brileren.hbi.ui.journaling.sleep.viewmodel.AddSleepJournalFragmentViewModel;
import com.brileren.hbi.ui.widgets.HbiTextInputEditText;
import com.brileren.hbi.ui.widgets.HbiTextInputLayout;

import kotlinx.coroutines.flow.MutableStateFlow;

public class AddSleepJournalFragmentBindingImpl extends AddSleepJournalFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id get binding slots 6 to 17. Slots 0 to 5 hold the root and the
        // five views the constructor reads directly, which the layout marks for binding, so the
        // array filled by mapBindings needs 18 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sleep_timer, 6);
        sViewsWithIds.put(R.id.start_card, 7);
        sViewsWithIds.put(R.id.detail_layout, 8);
        sViewsWithIds.put(R.id.manual_start_timer, 9);
        sViewsWithIds.put(R.id.start_controls, 10);
        sViewsWithIds.put(R.id.selectable_field, 11);
        sViewsWithIds.put(R.id.container_layout, 12);
        sViewsWithIds.put(R.id.label_text, 13);
        sViewsWithIds.put(R.id.end_card, 14);
        sViewsWithIds.put(R.id.note_layout, 15);
        sViewsWithIds.put(R.id.manual_end_timer, 16);
        sViewsWithIds.put(R.id.end_controls, 17);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    // listeners
    @NonNull
    public InverseBindingListener noteInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits noteInput and puts the new text into the view model's
        // getOngoingNote flow; nothing is written if the view model or the flow is null. That flow
        // is the one observed under id 0, so the write can come back as a dirty 0x1 bit and a
        // rebind. There TextViewBindingAdapter.setText leaves the view alone because the text is
        // unchanged.
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.note
            String nnoteInputandroidTextGet = TextViewBindingAdapter.getTextString(noteInput);
            // viewModel
            AddJournalBaseViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.note
                MutableStateFlow<String> viewModelNoteFlow = viewModel.getOngoingNote();
                if (viewModelNoteFlow != null) {
                    viewModelNoteFlow.setValue(nnoteInputandroidTextGet);
                }
            }
        }
    };
    @NonNull
    public InverseBindingListener detailInputandroidTextAttrChanged = new InverseBindingListener() {
        // The same round trip for detailInput: its text goes into the getEntryNote flow, which is
        // observed under id 3.
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.detail
            String ndetailInputandroidTextGet = TextViewBindingAdapter.getTextString(detailInput);
            // viewModel
            AddJournalBaseViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.detail
                MutableStateFlow<String> viewModelDetailFlow = viewModel.getEntryNote();
                if (viewModelDetailFlow != null) {
                    viewModelDetailFlow.setValue(ndetailInputandroidTextGet);
                }
            }
        }
    };

    public AddSleepJournalFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 18-slot array that the next
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public AddSleepJournalFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four flows observed in executeBindings: id 0
        // note, 1 summary, 2 visible and 3 detail. Each cast relies on its slot holding the view
        // type the layout declares at that position. If a layout change moves a view, the cast
        // fails with ClassCastException.
        super(bindingComponent, root, 4
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (JournalingControlButtons) bindings[17]
            , (CardView) bindings[14]
            , (HbiTextInputEditText) bindings[5]
            , (HbiTextInputLayout) bindings[15]
            , (SelectableField) bindings[11]
            , (JournalingControlButtons) bindings[10]
            , (CardView) bindings[7]
            , (HbiTextInputEditText) bindings[2]
            , (HbiTextInputLayout) bindings[8]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (JournalingManuallyTimerButtonComponent) bindings[9]
            , (JournalingSleepTimerComponent) bindings[6]
            , (JournalingManuallyTimerButtonComponent) bindings[16]
            );
        // Clearing the tags the layout used to mark these views lets them carry ordinary tags
        // afterwards; setRootTag then ties the root view to this binding.
        this.collapsedLayout.setTag(null);
        this.expandedLayout.setTag(null);
        this.noteInput.setTag(null);
        this.detailInput.setTag(null);
        this.summaryText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x20 bit is set, but every mask tested in executeBindings includes it.
                // So one full pass rereads all four flows and also installs the text watchers,
                // which no other bit does.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field initializer sets all ones, the constructor's invalidateAll reduces that to
            // 0x20, and only the start of executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 are the local field ids passed to updateStateFlowRegistration, and any other
        // id reports no change. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeNoteFlow((MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSummaryFlow((MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVisibleFlow((MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDetailFlow((MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNoteFlow(MutableStateFlow<String> ViewModelNoteFlow, int fieldId) {
        // Only a whole-value notification (BR._all) marks the note bit 0x1; any other field id
        // returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSummaryFlow(MutableStateFlow<String> ViewModelSummaryFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVisibleFlow(MutableStateFlow<Boolean> ViewModelVisibleFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailFlow(MutableStateFlow<String> ViewModelDetailFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((AddSleepJournalFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AddSleepJournalFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every flow mask. So a new view model, including null, makes the
            // next pass re-register all four flows from it, or drop them when the model is null.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers so that outer bindings observing this one refresh as well.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock before any view is touched. A flow
            // change that lands during this pass therefore sets fresh bits for the next pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        AddSleepJournalFragmentViewModel viewModel = mViewModel;
        // viewModel.note.value
        java.lang.String viewModelNoteValue = null;
        // viewModel.summary.value
        java.lang.String viewModelSummaryValue = null;
        // viewModel.detail.value
        java.lang.String viewModelDetailValue = null;
        // viewModel.visible ? View.VISIBLE : View.GONE
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        // viewModel.visible ? View.GONE : View.VISIBLE
        int viewModelVisibleViewGONEViewVISIBLE = 0;

        // 0x3f is the union of all six bits. Each inner mask combines one flow bit with 0x10 and
        // 0x20; for example, 0x31 means note, view model or full invalidate.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                    // viewModel.note
                    MutableStateFlow<String> viewModelNote = null;
                    if (viewModel != null) {
                        // read viewModel.note
                        viewModelNote = viewModel.getOngoingNote();
                    }
                    // Registers this binding on the note flow under id 0, replacing whatever flow
                    // was registered there before. A null flow leaves id 0 unregistered, and the
                    // note text then binds as null.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelNote);

                    if (viewModelNote != null) {
                        // read viewModel.note.value
                        viewModelNoteValue = viewModelNote.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // viewModel.summary
                    MutableStateFlow<String> viewModelSummary = null;
                    if (viewModel != null) {
                        // read viewModel.summary
                        viewModelSummary = viewModel.getDurationLabel();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelSummary);

                    if (viewModelSummary != null) {
                        // read viewModel.summary.value
                        viewModelSummaryValue = viewModelSummary.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // viewModel.visible
                    MutableStateFlow<Boolean> viewModelVisibleFlow = null;
                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisibleFlow = viewModel.getDetailVisible();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelVisibleFlow);

                    // read viewModel.visible.value
                    boolean viewModelVisibleValue = safeUnbox(viewModelVisibleFlow != null ? viewModelVisibleFlow.getValue() : null);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelVisibleValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                    // The two values are always opposite, so exactly one of expandedLayout and
                    // collapsedLayout shows. When the value is true, expanded is VISIBLE and
                    // collapsed is GONE.
                    viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewModelVisibleViewGONEViewVISIBLE = ((viewModelVisibleValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // viewModel.detail
                    MutableStateFlow<String> viewModelDetail = null;
                    if (viewModel != null) {
                        // read viewModel.detail
                        viewModelDetail = viewModel.getEntryNote();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelDetail);

                    if (viewModelDetail != null) {
                        // read viewModel.detail.value
                        viewModelDetailValue = viewModelDetail.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.collapsedLayout.setVisibility(viewModelVisibleViewGONEViewVISIBLE);
            this.expandedLayout.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.noteInput, viewModelNoteValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The watchers are attached only on a full invalidation, normally once from the
            // constructor. On each edit they call back into the two InverseBindingListener fields.
            TextViewBindingAdapter.setTextWatcher(this.noteInput, null, null, null, noteInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.detailInput, null, null, null, detailInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.detailInput, viewModelDetailValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // summaryText gets the value of the getDurationLabel flow, which is null when the
            // model or the flow is missing.
            TextViewBindingAdapter.setText(this.summaryText, viewModelSummaryValue);
        }
    }
    // dirty flag: 0x1 note, 0x2 summary, 0x4 visible, 0x8 detail, 0x10 viewModel, 0x20 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
