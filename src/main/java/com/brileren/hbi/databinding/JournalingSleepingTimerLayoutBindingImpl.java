/*
 * Binds the sleeping timer layout, whose only dynamic part is the included edit time layout. The
 * root in slot 0 includes journaling_edit_time_layout into slot 1, and the timer component is
 * found by id into slot 2. Because the include is registered as contained, invalidation, pending
 * checks and binding passes all reach it. The binding has no variables and no expressions of its
 * own.
 */
package com.brileren.hbi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.R;
import com.brileren.hbi.ui.journaling.reusablecomponents.view.JournalingTimerComponent;

public class JournalingSleepingTimerLayoutBindingImpl extends JournalingSleepingTimerLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"journaling_edit_time_layout"},
            new int[] {1},
            new int[] {R.layout.journaling_edit_time_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timer_component, 2);
    }
    public long dirtyFlags = -1L;
    public JournalingSleepingTimerLayoutBindingImpl(DataBindingComponent bindingComponent,
                                                    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public JournalingSleepingTimerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (JournalingEditTimeLayoutBinding) bindings[1]
                , (JournalingTimerComponent) bindings[2]
                , (RelativeLayout) bindings[0]
                );
        // Local field count 1 is for this include, which onFieldChange handles as id 0.
        setContainedBinding(this.editTimeLayout);

        this.view.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, then invalidates the included binding as well so both get a full
                // pass.
                dirtyFlags = 0x2L;
        }
        this.editTimeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts even when no bit is set here.
        if (editTimeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is handled, so every id returns false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEditTimeLayoutChanged((JournalingEditTimeLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onEditTimeLayoutChanged(JournalingEditTimeLayoutBinding EditTimeLayout, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the include sets 0x1; other field ids return false.
            case com.brileren.hbi.BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read, because the only work is the include's
            // pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.editTimeLayout);
    }

}
