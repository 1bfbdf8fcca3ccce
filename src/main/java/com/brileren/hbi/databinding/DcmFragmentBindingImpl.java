/*
 * Keeps four switches of the dcm_fragment layout in step with four boolean state flows of the view
 * model, and forwards user input back to that model. A single dirty-flag word collects what
 * changed: a flow emission, a new model or a full invalidation each sets a bit and schedules a
 * rebind. executeBindings then reads and clears the word, re-reads only the affected flows and
 * pushes their values into the switches. Listener objects created once in the constructor route
 * toggles and the click back to the model's handler methods through numeric source ids.
 */
package com.brileren.hbi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.brileren.hbi.BR;
import com.brileren.hbi.R;
import com.brileren.hbi.generated.callback.OnCheckedChangeListener;
import com.brileren.hbi.generated.callback.OnClickListener;
import com.brileren.hbi.ui.managedatacollection.viewmodel.DcmBaseViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public class DcmFragmentBindingImpl extends DcmFragmentBinding implements OnCheckedChangeListener.Listener, OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 to 22 of the array filled by mapBindings. Slots 1 to 4 hold the
     * tagged switches and slot 0 the root, which together give the 23 slots requested in the first
     * constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.messageJournalNotesLayout, 5);
        sViewsWithIds.put(R.id.firstLabel, 6);
        sViewsWithIds.put(R.id.secondLabel, 7);
        sViewsWithIds.put(R.id.messageSubTitle, 8);
        sViewsWithIds.put(R.id.thirdLabel, 9);
        sViewsWithIds.put(R.id.messageSummary, 10);
        sViewsWithIds.put(R.id.thirdlayoutCard, 11);
        sViewsWithIds.put(R.id.sixthLabel, 12);
        sViewsWithIds.put(R.id.fifthLabel, 13);
        sViewsWithIds.put(R.id.fourthMessageLayout, 14);
        sViewsWithIds.put(R.id.sixthButton, 15);
        sViewsWithIds.put(R.id.seventhButton, 16);
        sViewsWithIds.put(R.id.eighthButton, 17);
        sViewsWithIds.put(R.id.ninthButton, 18);
        sViewsWithIds.put(R.id.yesterdayFirstMessageDateText, 19);
        sViewsWithIds.put(R.id.splashCardMessageLayout, 20);
        sViewsWithIds.put(R.id.serializationCardMessageLayout, 21);
        sViewsWithIds.put(R.id.appsCardMessageLayout, 22);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    public final CompoundButton.OnCheckedChangeListener mCallback16;
    public final CompoundButton.OnCheckedChangeListener mCallback15;
    public final View.OnClickListener mCallback14;
    public final CompoundButton.OnCheckedChangeListener mCallback17;
    // dirty flag
    public long mDirtyFlags = -1L;

    public DcmFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy once and returns the views indexed by tag or by the
        // sViewsWithIds table. The second constructor then casts each slot to the type the base
        // class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public DcmFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the local field count, one slot for each state flow that executeBindings
        // registers under ids 0 to 3.
        super(bindingComponent, root, 4
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Clears the tags used to locate these views during mapBindings, and setRootTag then marks
        // the root with this binding.
        this.defaultAppsSwitch.setTag(null);
        this.firstSwitch.setTag(null);
        this.secondSwitch.setTag(null);
        this.sixthSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnCheckedChangeListener(this, 4);
        // Source ids tie each listener to a branch in the callback methods: 1 is the click on
        // defaultAppsSwitch, and 2, 3 and 4 are the toggles of firstSwitch, secondSwitch and
        // sixthSwitch.
        mCallback15 = new OnCheckedChangeListener(this, 2);
        mCallback14 = new OnClickListener(this, 1);
        mCallback16 = new OnCheckedChangeListener(this, 3);
        // Must come after the listeners are created, because the first rebind attaches them to the
        // switches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x20 rather than ORing it in. That bit is part of every mask tested in
            // executeBindings, so the next pass re-reads all four flows and attaches the
            // listeners.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any flow
            // change or setViewModel until the rebind runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration: 0 is firstFlow, 1
        // labelFlow, 2 thirdFlow and 3 fourthFlow. Each handler only marks its dirty bit.
        switch (localFieldId) {
            case 0 :
                return onFirstFlowChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onLabelFlowChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onThirdFlowChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onFourthFlowChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 only for a whole-value change and ignores any other fieldId. Returning true makes
     * the base class schedule a rebind.
     */
    public final boolean onFirstFlowChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelFirstFlow, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2, which later drives only defaultAppsSwitch.
     */
    public final boolean onLabelFlowChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelLabelFlow, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern with bit 0x4, which drives sixthSwitch.
     */
    public final boolean onThirdFlowChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelThirdFlow, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern with bit 0x8, which drives secondSwitch.
     */
    public final boolean onFourthFlowChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelFourthFlow, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.viewModel, so the caller can tell this layout has
        // no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((DcmBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DcmBaseViewModel ViewModel) {
        // Stores the model before marking 0x10 so the rebind sees it. 0x10 is in all four flow
        // masks, so swapping models re-registers every flow against the new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding's viewModel property, then schedules executeBindings
        // instead of running it immediately.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A flow change that arrives while this
            // pass runs therefore sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DcmBaseViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFirstFlowGetValue;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelThirdFlowGetValue;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFourthFlowGetValue;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLabelFlowGetValue;

        // 0x3f covers all six bits, and each inner test combines one flow bit with 0x10 and 0x20.
        // Example: a labelFlow emission sets only 0x2, so only the 0x32 branch re-reads its flow,
        // and only defaultAppsSwitch is updated below.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                MutableStateFlow<Boolean> viewModelFirstFlow = null;
                if (viewModel != null) {
                    viewModelFirstFlow = viewModel.getFirstFlow();
                }
                // Replaces whatever was observed on slot 0, or clears it when the flow is null.
                // safeUnbox then turns a null model, flow or value into false, so the switch shows
                // unchecked.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelFirstFlow);
                androidxDatabindingViewDataBindingSafeUnboxViewModelFirstFlowGetValue = ViewDataBinding.safeUnbox(viewModelFirstFlow != null ? viewModelFirstFlow.getValue() : null);
            } else {
                // This false default never reaches a view, because the matching setChecked below
                // tests the same 0x31 mask.
                androidxDatabindingViewDataBindingSafeUnboxViewModelFirstFlowGetValue = false;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                MutableStateFlow<Boolean> viewModelLabelFlow = null;
                if (viewModel != null) {
                    viewModelLabelFlow = viewModel.getLabelFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelLabelFlow);
                androidxDatabindingViewDataBindingSafeUnboxViewModelLabelFlowGetValue = ViewDataBinding.safeUnbox(viewModelLabelFlow != null ? viewModelLabelFlow.getValue() : null);
            } else {
                androidxDatabindingViewDataBindingSafeUnboxViewModelLabelFlowGetValue = false;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                MutableStateFlow<Boolean> viewModelThirdFlow = null;
                if (viewModel != null) {
                    viewModelThirdFlow = viewModel.getThirdFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelThirdFlow);
                androidxDatabindingViewDataBindingSafeUnboxViewModelThirdFlowGetValue = ViewDataBinding.safeUnbox(viewModelThirdFlow != null ? viewModelThirdFlow.getValue() : null);
            } else {
                androidxDatabindingViewDataBindingSafeUnboxViewModelThirdFlowGetValue = false;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                MutableStateFlow<Boolean> viewModelFourthFlow = null;
                if (viewModel != null) {
                    viewModelFourthFlow = viewModel.getFourthFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelFourthFlow);
                androidxDatabindingViewDataBindingSafeUnboxViewModelFourthFlowGetValue = ViewDataBinding.safeUnbox(viewModelFourthFlow != null ? viewModelFourthFlow.getValue() : null);
            } else {
                androidxDatabindingViewDataBindingSafeUnboxViewModelFourthFlowGetValue = false;
            }
        } else {
            // Reached only when no bit is set, and then every view update below is skipped.
            androidxDatabindingViewDataBindingSafeUnboxViewModelFourthFlowGetValue = false;
            androidxDatabindingViewDataBindingSafeUnboxViewModelFirstFlowGetValue = false;
            androidxDatabindingViewDataBindingSafeUnboxViewModelThirdFlowGetValue = false;
            androidxDatabindingViewDataBindingSafeUnboxViewModelLabelFlowGetValue = false;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // labelFlow drives defaultAppsSwitch, whose user input comes back as a click rather
            // than a checked change.
            CompoundButtonBindingAdapter.setChecked(this.defaultAppsSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelLabelFlowGetValue);
        }
        // 0x20 is only set by invalidateAll, so the listeners are attached once
        if ((dirtyFlags & 0x20L) != 0) {
            this.defaultAppsSwitch.setOnClickListener(mCallback14);
            // With a null inverse listener, toggles reach the model only through its handler
            // methods, and the binding writes nothing back into the flows.
            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, mCallback15, (androidx.databinding.InverseBindingListener)null);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, mCallback16, (androidx.databinding.InverseBindingListener)null);
            CompoundButtonBindingAdapter.setListeners(this.sixthSwitch, mCallback17, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelFirstFlowGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // secondSwitch follows fourthFlow and sixthSwitch follows thirdFlow. The pairing is
            // fixed by the masks, not by the names.
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelFourthFlowGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.sixthSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelThirdFlowGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Reads the model once per event, and toggles made while no model is set are not reported
        // anywhere.
        com.brileren.hbi.ui.managedatacollection.viewmodel.DcmBaseViewModel viewModel = mViewModel;
        switch (sourceId) {
            // Source id 1 never arrives here, because that listener is a click listener.
            case 4: {
                if (viewModel != null) {
                    viewModel.onSixthSwitchChanged(callbackArg_1);
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onFirstSwitchChanged(callbackArg_1);
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onSecondSwitchChanged(callbackArg_1);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.brileren.hbi.ui.managedatacollection.viewmodel.DcmBaseViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onDefaultAppsSwitchClicked();
        }
    }
}
