/*
 * Concrete binding for the session card: it finds thirteen views, keeps the sessionState variable,
 * and observes that state's expand StateFlow. On each binding pass it switches two backgrounds and
 * two icon visibilities between an expanded and a collapsed look. Each kind of change sets one bit
 * of mDirtyFlags: 0x1 when the observed flow emits, 0x2 when setSessionState runs, 0x4 from
 * invalidateAll. executeBindings takes and clears those bits under the lock. If any of the three
 * was set, it re-registers the flow, reads its current value, and writes all four view properties
 * together.
 */
package com.brileren.hbi.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.brileren.hbi.R;
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData;

import kotlinx.coroutines.flow.StateFlow;

public class FeedSessionLayoutBindingImpl extends FeedSessionLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Slots 1 to 4 are absent from this table; those four views get their slots from binding tags,
     * which the constructor clears once the slots are filled.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedSessionTimeText, 5);
        sViewsWithIds.put(R.id.feedSessionLabelText, 6);
        sViewsWithIds.put(R.id.feedSessionDividerView, 7);
        sViewsWithIds.put(R.id.feedSessionTitleText, 8);
        sViewsWithIds.put(R.id.feedSessionSubtitleText, 9);
        sViewsWithIds.put(R.id.feedSessionBottomDivider, 10);
        sViewsWithIds.put(R.id.feedSessionStatusText, 11);
        sViewsWithIds.put(R.id.feedSessionDetailText, 12);
    }
    /**
     * The root RelativeLayout, taken from slot 0 of the bindings array.
     */
    public final RelativeLayout mboundView0;
    /**
     * Every bit is set at first; the constructor's invalidateAll then replaces this with 0x4.
     */
    public long mDirtyFlags = -1L;

    public FeedSessionLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots: slot 0 for the root and 1 to 12 for the children, 12 being the highest entry
        // in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FeedSessionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because a single observable, the expand StateFlow at local field 0,
        // is tracked; the arguments follow the parent's parameter order, so for example titleText
        // is slot 8 and headerLayout is slot 2.
        super(bindingComponent, root, 1
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[2]
            , (View) bindings[7]
            , (LinearLayout) bindings[1]
            , (View) bindings[10]
            , (ImageView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[4]
            );
        // Clears the tags on the four tag-located views and the root after their slots have been
        // read.
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.statusIcon.setTag(null);
        this.actionIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and requests a rebind, so the first pass applies a look even before any
        // sessionState is set; with none set it is the collapsed look.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough, because executeBindings treats 0x1, 0x2 and 0x4 alike
                // and recomputes every output for any of them.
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
    public void setSessionState(SessionVisibilityStateData SessionState) {
        // executeBindings reads this field, so it is assigned before the flag is set and the
        // rebind is requested.
        this.sessionState = SessionState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 15, the same id that setVariable accepts for this
        // variable.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one ever registered, by updateStateFlowRegistration in
                // executeBindings; any other local id returns false.
                return onChangeSessionStateIsExpandStateFlow((StateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSessionStateIsExpandStateFlow(StateFlow SessionStateIsExpandStateFlow, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true, which lets the base
        // class schedule a rebind; any other field id changes nothing.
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
        // The flags are copied and zeroed in one locked step, so a change arriving while the views
        // are being updated sets fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean sessionStateIsExpanded = false;
        Drawable contentLayoutBackground = null;
        Drawable headerLayoutBackground = null;
        // A local snapshot, so the whole pass works on one sessionState even if the setter runs in
        // the meantime.
        SessionVisibilityStateData sessionState = this.sessionState;
        int actionIconVisibility = 0;
        int statusIconVisibility = 0;
        StateFlow sessionStateIsExpandStateFlow = null;
        Boolean sessionStateIsExpandStateFlowValue = null;

        // 0x1, 0x2 and 0x4 are the only bits mDirtyFlags is ever given, so any pending change
        // reaches this branch.
        if ((dirtyFlags & 0x7L) != 0) {

                if (sessionState != null) {
                    // A null sessionState leaves the flow null, and the value read below stays
                    // null too.
                    sessionStateIsExpandStateFlow = sessionState.isExpandStateFlow();
                }
                // Re-registers local field 0 on every pass; a new sessionState moves the observer
                // to its flow, and a null flow drops the earlier registration.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, sessionStateIsExpandStateFlow);

                if (sessionStateIsExpandStateFlow != null) {
                    sessionStateIsExpandStateFlowValue = (Boolean) sessionStateIsExpandStateFlow.getValue();
                }

                if (ViewDataBinding.safeUnbox(sessionStateIsExpandStateFlowValue)) {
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

                // safeUnbox turns a null Boolean into false, so a missing state, a null flow and a
                // null value all give the collapsed look.
                sessionStateIsExpanded = ViewDataBinding.safeUnbox(sessionStateIsExpandStateFlowValue);

                // Content background: drawable R.drawable.card_surface_bg when expanded, otherwise
                // R.drawable.rounded_bg_white_100.
                contentLayoutBackground = ((sessionStateIsExpanded) ? (AppCompatResources.getDrawable(contentLayout.getContext(), R.drawable.card_surface_bg)) : (AppCompatResources.getDrawable(contentLayout.getContext(), R.drawable.rounded_bg_white_100)));
                // Header background: drawable R.drawable.bottom_rounded_bg_lavender_mist when expanded,
                // otherwise R.drawable.rounded_bg_white_100, the same collapsed drawable that the
                // content uses.
                headerLayoutBackground = ((sessionStateIsExpanded) ? (AppCompatResources.getDrawable(headerLayout.getContext(), R.drawable.bottom_rounded_bg_lavender_mist)) : (AppCompatResources.getDrawable(headerLayout.getContext(), R.drawable.rounded_bg_white_100)));
            // The two icons are never visible together: a true value shows statusIcon and hides
            // actionIcon, while false or null hides statusIcon and shows actionIcon.
            statusIconVisibility = (ViewDataBinding.safeUnbox(sessionStateIsExpandStateFlowValue)) ? (View.VISIBLE) : (View.GONE);
            actionIconVisibility = (ViewDataBinding.safeUnbox(sessionStateIsExpandStateFlowValue)) ? (View.GONE) : (View.VISIBLE);
        }
        // Same mask as the branch above, so the four values written here were always computed in
        // this pass rather than left at their defaults.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.headerLayout, headerLayoutBackground);
            ViewBindingAdapter.setBackground(this.contentLayout, contentLayoutBackground);
            this.statusIcon.setVisibility(statusIconVisibility);
            this.actionIcon.setVisibility(actionIconVisibility);
        }
    }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    // Only id 15 maps to sessionState, and other ids return false; the cast throws
    // ClassCastException if an object of another type comes with id 15.
    if (15 == variableId) {
      setSessionState((com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData) variable);
      return true;
    }
    return false;
  }
}
