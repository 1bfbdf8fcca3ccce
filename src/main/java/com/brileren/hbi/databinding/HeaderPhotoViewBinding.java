/*
 * View binding over a RelativeLayout root with two required children, a RelativeLayout and a
 * CardView. bind looks each child up by resource id and builds the binding only when both are
 * found. If either is missing, it throws with the missing view's resource name.
 */
package com.brileren.hbi.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderPhotoViewBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final RelativeLayout contentLayout;

    public final CardView cardView;

    public HeaderPhotoViewBinding(RelativeLayout rootView,
            RelativeLayout contentLayout, CardView cardView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
    }

    public static HeaderPhotoViewBinding bind(View rootView) {
        int id;
        // The labeled block lets either failed lookup jump to the error path with id still holding
        // the id that failed; if the first child is found but the second is not, id holds the
        // second value.
        missingId: {
            id = 2131362627;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362628;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so a root of another type throws
            // ClassCastException here instead of the missing-id error.
            return new HeaderPhotoViewBinding((RelativeLayout) rootView, contentLayout, cardView);
        }
        // getResourceName turns the failing id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
