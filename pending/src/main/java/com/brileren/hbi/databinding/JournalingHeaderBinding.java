/*
 * Declares the views of a header layout: title and toolbar constraint layouts, a content layout,
 * date, summary and title texts, a profile spinner, three buttons and a nested photo-view binding,
 * plus a slot for a MainActivityViewModel. Every view reference is final and set once in the
 * constructor, while mViewModel is only filled by a concrete subclass through setViewModel.
 */
package com.brileren.hbi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.ui.main.MainActivityViewModel;

public abstract class JournalingHeaderBinding extends ViewDataBinding {

    public final Button actionButton;

    public final RelativeLayout contentLayout;

    public final TextView dateText;

    /**
     * A nested layout binding rather than a view, so callers reach the photo views through it.
     */
    public final HeaderPhotoViewBinding photoBinding;

    public final Button primaryButton;

    public final Spinner profileSpinner;

    public final Button secondaryButton;

    public final TextView summaryText;

    public final TextView title;

    public final ConstraintLayout titleLayout;

    public final ConstraintLayout toolbarLayout;

    /**
     * This class never assigns it; it holds whatever setViewModel last stored.
     */
    public MainActivityViewModel mViewModel;

    /**
     * Parameters arrive in a different order from the field declarations and each is stored by
     * name, with headerPhotoViewBinding going into photoBinding, so callers must keep this
     * argument order.
     */
    public JournalingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout titleLayout2, Button actionButton2, TextView dateText2, Button primaryButton2, ConstraintLayout toolbarLayout2, Spinner profileSpinner2, RelativeLayout contentLayout2, TextView summaryText2, TextView title2, HeaderPhotoViewBinding headerPhotoViewBinding, Button secondaryButton2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout2;
        this.actionButton = actionButton2;
        this.dateText = dateText2;
        this.primaryButton = primaryButton2;
        this.toolbarLayout = toolbarLayout2;
        this.profileSpinner = profileSpinner2;
        this.contentLayout = contentLayout2;
        this.summaryText = summaryText2;
        this.title = title2;
        this.photoBinding = headerPhotoViewBinding;
        this.secondaryButton = secondaryButton2;
    }

    public abstract void setViewModel(MainActivityViewModel mainActivityViewModel);
}
