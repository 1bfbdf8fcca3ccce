/*
 * Wires the journal overview layout to its data. The two-argument constructor maps the view tree
 * into thirteen slots, including four layouts included inside the session list, and the array
 * constructor casts those slots into fields and attaches the included bindings. Setting the
 * visibility state marks a dirty bit and schedules a rebind. executeBindings then hands the state
 * to the sleep, feed and diaper bindings and runs every include's pending bindings in the same
 * pass. dirtyFlags is the state shared by setters, change callbacks and the rebind, and every
 * method reads or writes it inside a lock on the binding.
 */
package com.brileren.hbi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.brileren.hbi.BR;
import com.brileren.hbi.R;
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData;

public class JournalOverviewLayoutBindingImpl extends JournalOverviewLayoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
  static {
    // Slot 1, the sessionList LinearLayout, holds the four includes, and their bindings land in
    // slots 2 to 5 in the order listed: sleep 2, feed 3, diaper 4, empty state 5. These numbers
    // must agree with the casts in the array constructor.
    sIncludes.setIncludes(1, new String[] {"sleep_session_layout", "feed_session_layout", "diaper_changed_session_layout", "journal_overview_empty_layout"}, new int[] {2, 3, 4, 5}, new int[] {R.layout.sleep_session_layout, R.layout.feed_session_layout, R.layout.diaper_changed_session_layout, R.layout.journal_overview_empty_layout});
  }
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views with ids take slots 6 to 12. Slot 0 is the root, which the constructor stores as
    // summaryContainer.
    sViewsWithIds.put(R.id.journalOverviewScrollContainer, 6);
    sViewsWithIds.put(R.id.journalOverviewTotalLabel, 7);
    sViewsWithIds.put(R.id.journalOverviewContentRoot, 8);
    sViewsWithIds.put(R.id.journalOverviewDateLabel, 9);
    sViewsWithIds.put(R.id.journalOverviewDivider1, 10);
    sViewsWithIds.put(R.id.journalOverviewDivider2, 11);
    sViewsWithIds.put(R.id.journalOverviewDivider3, 12);
  }

  @Override
  public void setSessionVisibilityState(@Nullable final SessionVisibilityStateData SessionVisibilityState) {
    // The field is assigned before the flag is set under the lock, so a rebind that later sees bit
    // 0x10 also sees the new value.
    this.mSessionVisibilityState = SessionVisibilityState;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    // Observers are told that property 15 changed, the same id that setVariable accepts, and
    // requestRebind then schedules executeBindings.
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  public JournalOverviewLayoutBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public JournalOverviewLayoutBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // 4 is the number of observed fields, matching the local ids 0 to 3 that onFieldChange
    // handles.
    super(bindingComponent, root, 4
        , (android.widget.RelativeLayout) bindings[8]
         , (android.widget.RelativeLayout) bindings[6]
         , (android.widget.TextView) bindings[9]
         , (android.view.View) bindings[10]
         , (com.brileren.hbi.databinding.DiaperChangedSessionLayoutBinding) bindings[4]
         , (com.brileren.hbi.databinding.JournalOverviewEmptyLayoutBinding) bindings[5]
         , (com.brileren.hbi.databinding.FeedSessionLayoutBinding) bindings[3]
         , (android.view.View) bindings[11]
         , (android.widget.RelativeLayout) bindings[0]
         , (android.view.View) bindings[12]
         , (android.widget.LinearLayout) bindings[1]
         , (com.brileren.hbi.databinding.SleepSessionLayoutBinding) bindings[2]
         , (android.widget.TextView) bindings[7]
         );

    // setContainedBinding attaches each include to this binding, so a rebind requested by an
    // include is handled through the overview.
    setContainedBinding(this.diaperSessionBinding);
    setContainedBinding(this.emptyStateBinding);
    setContainedBinding(this.feedSessionBinding);
    // Slots 0 and 1 are absent from sViewsWithIds, so these two views were found through their
    // tags, which are cleared once mapping is done.
    this.summaryContainer.setTag(null);
    this.sessionList.setTag(null);
    setContainedBinding(this.sleepSessionBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x20 lies above the five mapped flags yet falls inside the 0x30 mask in executeBindings,
      // so a full invalidation always pushes the visibility state to the session bindings, even if
      // it was never set.
      dirtyFlags = 0x20L;
    }
    // Each include is invalidated too, so the next pass rebinds every part of the overview.
    this.sleepSessionBinding.invalidateAll();
    this.feedSessionBinding.invalidateAll();
    this.diaperSessionBinding.invalidateAll();
    this.emptyStateBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any include counts, since executeBindings runs the includes' bindings as
    // part of this binding's pass.
    if (sleepSessionBinding.hasPendingBindings()) {
      return true;
    }
    if (feedSessionBinding.hasPendingBindings()) {
      return true;
    }
    if (diaperSessionBinding.hasPendingBindings()) {
      return true;
    }
    if (emptyStateBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }


  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passing the owner down lets the includes observe lifecycle-aware data with the same owner as
    // the overview.
    super.setLifecycleOwner(lifecycleOwner);
    this.sleepSessionBinding.setLifecycleOwner(lifecycleOwner);
    this.feedSessionBinding.setLifecycleOwner(lifecycleOwner);
    this.diaperSessionBinding.setLifecycleOwner(lifecycleOwner);
    this.emptyStateBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0 to 3 match the includes: 0 is the empty state, 1 feed, 2 sleep and 3 diaper. Any
    // other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeEmptyLayout((com.brileren.hbi.databinding.JournalOverviewEmptyLayoutBinding) object, fieldId);
      case 1 :
        return onChangeFeedSessionLayout((com.brileren.hbi.databinding.FeedSessionLayoutBinding) object, fieldId);
      case 2 :
        return onChangeSleepSessionLayout((com.brileren.hbi.databinding.SleepSessionLayoutBinding) object, fieldId);
      case 3 :
        return onChangeDiaperSessionLayout((com.brileren.hbi.databinding.DiaperChangedSessionLayoutBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeEmptyLayout(JournalOverviewEmptyLayoutBinding EmptyLayout, int fieldId) {
    // Only a change reported as BR._all, meaning the whole include changed, sets bit 0x1 and
    // returns true; a change to a single property inside the include returns false.
    if (fieldId == BR._all) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeFeedSessionLayout(FeedSessionLayoutBinding FeedSessionLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSleepSessionLayout(SleepSessionLayoutBinding SleepSessionLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeDiaperSessionLayout(DiaperChangedSessionLayoutBinding DiaperSessionLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared in one locked step, so a setter that runs during this
      // pass sets fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SessionVisibilityStateData sessionVisibilityState = this.mSessionVisibilityState;
    // The mask covers the state bit 0x10 and the invalidate-all bit 0x20. For example, after only
    // onChangeFeedSessionLayout the flags are 0x2, and 0x2 & 0x30 is 0, so the state is not pushed
    // again, but the includes still run below.
    if ((dirtyFlags & 0x30L) != 0) {
      this.diaperSessionBinding.setSessionState(sessionVisibilityState);
      this.feedSessionBinding.setSessionState(sessionVisibilityState);
      this.sleepSessionBinding.setStateData(sessionVisibilityState);
    }
    // The includes run after receiving the state, so their views reflect it within this same pass.
    // The empty-state include gets no variable and is only executed.
    ViewDataBinding.executeBindingsOn(sleepSessionBinding);
    ViewDataBinding.executeBindingsOn(feedSessionBinding);
    ViewDataBinding.executeBindingsOn(diaperSessionBinding);
    ViewDataBinding.executeBindingsOn(emptyStateBinding);
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): emptyLayout
      flag 1 (0x2L): feedSessionLayout
      flag 2 (0x4L): sleepSessionLayout
      flag 3 (0x8L): diaperSessionLayout
      flag 4 (0x10L): sessionVisibilityState
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    // Only variable id 15 is accepted. The value is cast, so an object of another type fails with
    // a ClassCastException, while null is stored as is.
    if (15 == variableId) {
      setSessionVisibilityState((com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData) variable);
      return true;
    }
    return false;
  }
}
