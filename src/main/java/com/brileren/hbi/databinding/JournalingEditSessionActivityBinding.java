/*
 * Wraps a journaling edit-session layout whose root must be a RelativeLayout, resolving a card, a
 * title text, a SelectableField and a detail text by id. inflate builds the view tree and hands it
 * to bind, which either returns a binding holding all four references or throws.
 */
package com.brileren.hbi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brileren.hbi.R;
import com.brileren.hbi.ui.journaling.reusablecomponents.view.SelectableField;

public final class JournalingEditSessionActivityBinding implements ViewBinding {
    public final CardView cardView;

    public final TextView detailText;

    public final RelativeLayout root;

    public final SelectableField selectableField;

    public final TextView titleText;

    public JournalingEditSessionActivityBinding(RelativeLayout rootView, CardView cardView, TextView titleText, SelectableField selectableField, TextView detailText) {
        this.root = rootView;
        this.cardView = cardView;
        this.titleText = titleText;
        this.selectableField = selectableField;
        this.detailText = detailText;
    }

    /**
     * The four lookups are nested and id always holds the id looked up last, so when a lookup
     * returns null the exception names that first missing view, and the later views are not
     * searched.
     */
    public static JournalingEditSessionActivityBinding bind(View rootView) {
        int id = R.id.card_view;
        CardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.timeline_field_roller_picker;
                SelectableField selectableField = ViewBindings.findChildViewById(rootView, id);
                if (selectableField != null) {
                    id = R.id.timeline_field_start_time_text;
                    TextView detailText = ViewBindings.findChildViewById(rootView, id);
                    if (detailText != null) {
                        // The cast assumes the root itself is a RelativeLayout; any other root
                        // type throws ClassCastException.
                        return new JournalingEditSessionActivityBinding((RelativeLayout) rootView, cardView, titleText, selectableField, detailText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static JournalingEditSessionActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static JournalingEditSessionActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment off and adds the root by hand, so bind always receives the
        // inflated root rather than the parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.journaling_edit_session_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRoot() {
        return this.root;
    }
}
