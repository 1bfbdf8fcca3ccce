/*
 * Declares a three-tab filter bar as three nested tab bindings plus the
 * JournalingFilterTabsStateData assigned last. getStateData returns that field, and setStateData
 * is left to a concrete subclass.
 */
package com.brileren.hbi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.ui.journaling.reusablecomponents.JournalingFilterTabsStateData;

public abstract class JournalingFilterTabsLayoutBinding extends ViewDataBinding {

    public final JournalingFilterTabItemBinding firstTab;

    public final JournalingFilterTabItemBinding secondTab;

    public final JournalingFilterTabItemBinding thirdTab;

    /**
     * Null until setStateData assigns it; getStateData returns it unchanged.
     */
    public JournalingFilterTabsStateData mStateData;

    /**
     * The tab bindings are stored in argument order: one, two and three become firstTab, secondTab
     * and thirdTab.
     */
    public JournalingFilterTabsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, JournalingFilterTabItemBinding journalingTabItemBindingOne, JournalingFilterTabItemBinding journalingTabItemBindingTwo, JournalingFilterTabItemBinding journalingTabItemBindingThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTab = journalingTabItemBindingOne;
        this.secondTab = journalingTabItemBindingTwo;
        this.thirdTab = journalingTabItemBindingThree;
    }

    public JournalingFilterTabsStateData getStateData() {
        return this.mStateData;
    }

    public abstract void setStateData(JournalingFilterTabsStateData journalingFilterTabsStateData);
}
