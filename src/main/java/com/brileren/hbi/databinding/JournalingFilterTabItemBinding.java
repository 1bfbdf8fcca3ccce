/*
 * Declares the views of one filter tab (a card, title and subtitle texts and the container) plus
 * the last state data handed to it. setStateData is left to a concrete subclass, which stores the
 * value and schedules the rebind.
 */
package com.brileren.hbi.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.ui.journaling.reusablecomponents.JournalingFilterSingleTabStateData;

public abstract class JournalingFilterTabItemBinding extends ViewDataBinding {

    public JournalingFilterSingleTabStateData mStateData;

    public final CardView cardView;

    public final RelativeLayout container;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * The view parameters arrive in a different order from the field declarations and are stored
     * by name.
     */
    public JournalingFilterTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, TextView titleText, TextView subtitleText, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
    }

    public abstract void setStateData(JournalingFilterSingleTabStateData journalingFilterSingleTabStateData);
}
