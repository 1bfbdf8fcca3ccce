/*
 * Observes the session state's ended flow and, on each change, swaps the start and end container
 * backgrounds and toggles which of two icons is shown. Dirty bits accumulate under a lock: 0x1 for
 * a flow emission, 0x2 for a new state and 0x4 for a full invalidation. executeBindings reads and
 * clears them. Any of the three bits recomputes every bound value, because the layout has one
 * source.
 */
package com.brileren.hbi.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.brileren.hbi.BR;
import com.brileren.hbi.R;
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData;

import kotlinx.coroutines.flow.StateFlow;

public class DiaperChangedSessionLayoutBindingImpl extends DiaperChangedSessionLayoutBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 5 to 12. Slots 1 to 4 hold the tagged containers and icons and slot 0 the
     * root, giving the 13 slots requested from mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.middleLabel, 5);
        sViewsWithIds.put(R.id.valueLabel, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.titleLabel, 8);
        sViewsWithIds.put(R.id.middleIcon, 9);
        sViewsWithIds.put(R.id.subtitleLabel, 10);
        sViewsWithIds.put(R.id.endIcon, 11);
        sViewsWithIds.put(R.id.detailLabel, 12);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public DiaperChangedSessionLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public DiaperChangedSessionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field slot is the ended flow, which executeBindings registers under id
        // 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[8]
            , (View) bindings[7]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[4]
            );
        this.badgeIcon.setTag(null);
        this.startContainer.setTag(null);
        this.endContainer.setTag(null);
        this.startIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside the 0x7 mask, so the next pass recomputes every view.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateFlowChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 only for a whole-value change. Returning true makes the base class schedule a
     * rebind.
     */
    private boolean onStateFlowChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> SessionStateStateFlow, int fieldId) {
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

    @Override
    public void setSessionState(@Nullable SessionVisibilityStateData SessionState) {
        this.mSessionState = SessionState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces property id 15, the same id setVariable accepts, then schedules the rebind
        // instead of running it.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a change that arrives during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SessionVisibilityStateData sessionState = mSessionState;
        long changedFlags = dirtyFlags & 0x7L;
        Drawable startContainerBackground = null;
        int badgeIconVisibility = 0;
        Drawable endContainerBackground;
        int startIconVisibility;

        if (changedFlags != 0) {
            StateFlow<Boolean> sessionStateEnded = null;
            if (sessionState != null) {
                sessionStateEnded = sessionState.getEnded();
            }
            // Swaps the observed flow for slot 0 and drops the old state's flow. A null state or
            // flow unboxes to false, so the row renders as not ended.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, sessionStateEnded);
            boolean ended = ViewDataBinding.safeUnbox(sessionStateEnded != null ? sessionStateEnded.getValue() : null);
            // Neither 1360 nor 680 has any of the low three bits set, so this marking leaves the
            // 0x7 test below unaffected.
            if (changedFlags != 0) {
                // records which branch of the conditionals was taken
                dirtyFlags |= ended ? 1360L : 680L;
            }
            int endedVisibility = ended ? View.VISIBLE : View.GONE;
            Context startContainerContext = startContainer.getContext();
            // Drawables resolve through each container's own context. Both containers share one
            // background until the session ends.
            startContainerBackground = ended ? AppCompatResources.getDrawable(startContainerContext, R.drawable.diaper_container_start_ended_bg)
                    : AppCompatResources.getDrawable(startContainerContext, R.drawable.diaper_container_bg);
            if (ended) {
                badgeIconVisibility = View.GONE;
            }
            endContainerBackground = ended ? AppCompatResources.getDrawable(endContainer.getContext(), R.drawable.diaper_container_end_ended_bg)
                    : AppCompatResources.getDrawable(endContainer.getContext(), R.drawable.diaper_container_bg);
            // startIcon takes the old badgeIconVisibility before it is overwritten, which makes
            // the two icons opposite. Ended gives badgeIcon VISIBLE and startIcon GONE; not ended
            // gives badgeIcon GONE and startIcon 0, which is View.VISIBLE.
            startIconVisibility = badgeIconVisibility;
            badgeIconVisibility = endedVisibility;
        } else {
            // With no bit set, the 0x7 test below fails and these defaults are never applied.
            endContainerBackground = null;
            startIconVisibility = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.badgeIcon.setVisibility(badgeIconVisibility);
            ViewBindingAdapter.setBackground(this.startContainer, startContainerBackground);
            ViewBindingAdapter.setBackground(this.endContainer, endContainerBackground);
            this.startIcon.setVisibility(startIconVisibility);
        }
    }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    // Only id 15 is accepted. Any other id returns false so the caller knows this layout has no
    // such variable.
    if (15 == variableId) {
      setSessionState((com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData) variable);
      return true;
    }
    return false;
  }
}
