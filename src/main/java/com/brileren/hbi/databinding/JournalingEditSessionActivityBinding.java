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

/**
 * A view binding for the edit-session activity layout. All four child views are required.
 */
public final class JournalingEditSessionActivityBinding implements ViewBinding {
    public final CardView cardView;

    public final TextView detailText;

    public final RelativeLayout root;

    public final SelectableField selectableField;

    public final TextView titleText;

    public JournalingEditSessionActivityBinding(RelativeLayout rootView, CardView cardView2, TextView titleText2, SelectableField selectableField2, TextView detailText2) {
        this.root = rootView;
        this.cardView = cardView2;
        this.titleText = titleText2;
        this.selectableField = selectableField2;
        this.detailText = detailText2;
    }

    /**
     * Each lookup updates id before the null check, so the exception names the first view that is
     * missing.
     */
    public static JournalingEditSessionActivityBinding bind(View rootView) {
        int id = R.id.card_view;
        CardView cardView2 = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView2 != null) {
            id = R.id.title_text;
            TextView titleText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText2 != null) {
                // The selectable field is found under the timeline_field_roller_picker id, and
                // detailText under timeline_field_start_time_text.
                id = R.id.timeline_field_roller_picker;
                SelectableField selectableField2 = (SelectableField) ViewBindings.findChildViewById(rootView, id);
                if (selectableField2 != null) {
                    id = R.id.timeline_field_start_time_text;
                    TextView detailText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (detailText2 != null) {
                        return new JournalingEditSessionActivityBinding((RelativeLayout) rootView, cardView2, titleText2, selectableField2, detailText2);
                    }
                }
            }
        }
        // If any required child is absent, this throws NullPointerException with the resource
        // name, instead of returning a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static JournalingEditSessionActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static JournalingEditSessionActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached (false), so bind sees the layout's own root.
        // When attachToParent is true, it is then added by hand, which needs a non-null parent.
        View root2 = inflater.inflate(R.layout.journaling_edit_session_activity, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public RelativeLayout getRoot() {
        return this.root;
    }
}
