/*
 * Serves as the base for the daily overview view group binding, holding the group view and its
 * IconsShapesView along with the current session visibility state. setSessionState is abstract so
 * the subclass can mark the state dirty and schedule a rebind; getSessionState returns the last
 * value stored, or null before any.
 */
package com.brileren.hbi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData;
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.views.DailyOverviewBaseViewGroup;
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.views.IconsShapesView;

public abstract class DailyOverviewViewGroupLayoutBinding extends ViewDataBinding {
    @NonNull
    public final DailyOverviewBaseViewGroup viewGroup;

    @NonNull
    public final IconsShapesView iconsView;

    /**
     * This field is set by the subclass setter and read when rebinding.
     */
    public SessionVisibilityStateData mSessionState;

    public DailyOverviewViewGroupLayoutBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, DailyOverviewBaseViewGroup viewGroup, IconsShapesView iconsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewGroup = viewGroup;
        this.iconsView = iconsView;
    }

    public abstract void setSessionState(@Nullable SessionVisibilityStateData sessionState);

    @Nullable
    public SessionVisibilityStateData getSessionState() {
        return mSessionState;
    }
}
