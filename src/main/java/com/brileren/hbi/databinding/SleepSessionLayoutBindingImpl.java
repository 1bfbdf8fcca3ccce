/*
 * Binds the sleep session row to a SessionVisibilityStateData. Its enabled StateFlow picks the
 * backgrounds of the content and badge layouts, and decides which of the status and night icons is
 * shown. setStateData stores the object and sets dirty bit 0x2. The flow is observed as local
 * field 0, and its emissions arrive through onFieldChange, which sets bit 0x1. executeBindings
 * clears the flags, registers the current flow, reads its Boolean and applies all four view
 * properties whenever any of the three low bits is set. invalidateAll sets 0x4 to force that pass.
 */
package com.brileren.hbi.databinding;

import com.brileren.hbi.R;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.ViewBindingAdapter;

public class SleepSessionLayoutBindingImpl extends SleepSessionLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids place views that carry no expressions into slots 5 to 15. Slots 1 to 4 are the
        // tagged views that the bindings write to, and slot 0 is the root.
        sViewsWithIds.put(R.id.sleepSessionStartText, 5);
        sViewsWithIds.put(R.id.sleepSessionEndText, 6);
        sViewsWithIds.put(R.id.sleepSessionDivider, 7);
        sViewsWithIds.put(R.id.sleepSessionSubtitleText, 8);
        sViewsWithIds.put(R.id.sleepSessionTimeText, 9);
        sViewsWithIds.put(R.id.sleepSessionSeparator, 10);
        sViewsWithIds.put(R.id.sleepSessionStatusText, 11);
        sViewsWithIds.put(R.id.sleepSessionStartIcon, 12);
        sViewsWithIds.put(R.id.sleepSessionTitleText, 13);
        sViewsWithIds.put(R.id.sleepSessionEndIcon, 14);
        sViewsWithIds.put(R.id.sleepSessionDurationText, 15);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public SleepSessionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots are the root at 0, four bound views at 1 to 4, and eleven id-mapped views
        // at 5 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public SleepSessionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is a single local field: the enabled StateFlow, registered as field 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentLayout.setTag(null);
        this.badgeLayout.setTag(null);
        this.statusIcon.setTag(null);
        this.nightIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies above the two variable bits, and executeBindings tests the mask 0x7, so
                // this forces a full bind.
                mDirtyFlags = 0x4L;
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
    public void setStateData(@Nullable com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData StateData) {
        // A new state object makes the next bind read and register its own flow. A null value
        // drops the old flow and shows the disabled look.
        this.mStateData = StateData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the enabled StateFlow, the only field this binding registers.
                return onChangeStateDataEnabled((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateDataEnabled(kotlinx.coroutines.flow.StateFlow StateDataEnabled, int fieldId) {
        // Only a change reported as BR._all counts. Returning true tells the framework this
        // binding must rebind, while false ignores the change.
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
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // stateData.getEnabled()
        kotlinx.coroutines.flow.StateFlow stateDataEnabled = null;
        // stateData
        com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData stateData = mStateData;
        // stateData.getEnabled().getValue()
        java.lang.Boolean stateDataEnabledGetValue1 = null;
        // safeUnbox(stateData.getEnabled().getValue())
        boolean stateDataEnabledGetValue1JavaLangBooleanUnbox1 = false;
        android.graphics.drawable.Drawable contentLayoutBackground = null;
        android.graphics.drawable.Drawable badgeLayoutBackground = null;
        int statusIconVisibility = 0;
        int nightIconVisibility = 0;

        // Bits 0x1, 0x2 and 0x4 all lead to the same work, because every view property here
        // depends only on the enabled value.
        if ((dirtyFlags & 0x7L) != 0) {
            // read stateData != null ? stateData.getEnabled() : null
            stateDataEnabled = ((stateData) != (null)) ? stateData.getEnabled() : null;
            // Registers the flow just read as local field 0 and replaces any earlier registration,
            // so later emissions reach onFieldChange; a null flow only removes the old one.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateDataEnabled);


            // read stateData.getEnabled().getValue()
            stateDataEnabledGetValue1 = (java.lang.Boolean) ((stateDataEnabled != null) ? stateDataEnabled.getValue() : null);


            // read safeUnbox(stateData.getEnabled().getValue())
            stateDataEnabledGetValue1JavaLangBooleanUnbox1 = androidx.databinding.ViewDataBinding.safeUnbox(stateDataEnabledGetValue1);
            // safeUnbox has turned a missing state, flow or value into false. For example, with
            // stateData null the flow is null, the value is null and the flag is false. The row
            // then gets a GONE status icon, a VISIBLE night icon and sleep_session_bg on both
            // layouts.
            if((dirtyFlags & 0x7L) != 0) {
                if(stateDataEnabledGetValue1JavaLangBooleanUnbox1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

            // The status icon is shown only when enabled is true.
            if(stateDataEnabledGetValue1JavaLangBooleanUnbox1) {
                statusIconVisibility = android.view.View.VISIBLE;
            } else {
                statusIconVisibility = android.view.View.GONE;
            }
            // Drawables are resolved through AppCompatResources with each view's own context. The
            // disabled state uses the same sleep_session_bg for both layouts.
            Context context = badgeLayout.getContext();
            if(stateDataEnabledGetValue1JavaLangBooleanUnbox1) {
                badgeLayoutBackground = AppCompatResources.getDrawable(context, R.drawable.sleep_badge_enabled_bg);
            } else {
                badgeLayoutBackground = AppCompatResources.getDrawable(context, R.drawable.sleep_session_bg);
            }
            if(stateDataEnabledGetValue1JavaLangBooleanUnbox1) {
                contentLayoutBackground = AppCompatResources.getDrawable(contentLayout.getContext(), R.drawable.sleep_content_enabled_bg);
            } else {
                contentLayoutBackground = AppCompatResources.getDrawable(contentLayout.getContext(), R.drawable.sleep_session_bg);
            }
            // This is the inverse of the status icon, so exactly one of the two icons is visible.
            if(stateDataEnabledGetValue1JavaLangBooleanUnbox1) {
                nightIconVisibility = android.view.View.GONE;
            } else {
                nightIconVisibility = android.view.View.VISIBLE;
            }
        }
        // All four properties are applied together. When no bit is set, the views keep the values
        // from the last pass.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.contentLayout, contentLayoutBackground);
            ViewBindingAdapter.setBackground(this.badgeLayout, badgeLayoutBackground);
            this.statusIcon.setVisibility(statusIconVisibility);
            this.nightIcon.setVisibility(nightIconVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stateData.getEnabled()
        flag 1 (0x2L): stateData
        flag 2 (0x4L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    // 15 is the same id that setStateData reports through notifyPropertyChanged. Any other id
    // returns false, which marks it as unknown to this layout.
    if (15 == variableId) {
      setStateData((com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData) variable);
      return true;
    }
    return false;
  }
}
