/*
 * Declares the typed view fields of the slider layout for data binding: two texts, a container,
 * left and right icons, and a DailyOverviewViewGroup. The fields are final and set only through
 * the constructor, so a subclass must locate each view before calling super; _localFieldCount
 * tells ViewDataBinding how many observable fields it will track.
 */
package com.brileren.hbi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.ui.journaling.dailyoverview.ushape.views.DailyOverviewViewGroup;

public abstract class DailyOverviewSliderFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView primaryText;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final DailyOverviewViewGroup viewGroup;

    public DailyOverviewSliderFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView primaryText, RelativeLayout container,
            TextView secondaryText, ImageView leftIcon, ImageView rightIcon,
            DailyOverviewViewGroup viewGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.container = container;
        this.secondaryText = secondaryText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.viewGroup = viewGroup;
    }
}
