/*
 * Binds a RelativeLayout root holding two RecyclerViews, a DailyOverviewControlButtons view and an
 * inner RelativeLayout. bind either finds all four children by ID and returns a binding, or throws
 * naming the first ID it could not find. The constructor only stores what bind passes.
 */
package com.brileren.hbi.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brileren.hbi.R;
import com.brileren.hbi.ui.journaling.dailyoverview.view.DailyOverviewControlButtons;

public final class SummaryLayoutBinding implements ViewBinding {
    @NonNull
    public final DailyOverviewControlButtons controlButtons;
    @NonNull
    public final RecyclerView otherRecyclerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final RelativeLayout layout;

    /**
     * The parameter order (recyclerView, controlButtons, layout, otherRecyclerView) differs from
     * the field order, so callers must follow the parameters, not the fields.
     */
    public SummaryLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull DailyOverviewControlButtons controlButtons, @NonNull RelativeLayout layout,
            @NonNull RecyclerView otherRecyclerView) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.controlButtons = controlButtons;
        this.layout = layout;
        this.otherRecyclerView = otherRecyclerView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static SummaryLayoutBinding bind(@NonNull View rootView) {
        int id;
        // findChildViewById searches below the root, not the root itself, and returns null when
        // nothing matches. The first null breaks out here with id left at the failing ID. For
        // example, a missing other_food_layout skips the last lookup and is the ID reported.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.control_buttons;
            DailyOverviewControlButtons controlButtons = ViewBindings.findChildViewById(rootView, id);
            if (controlButtons == null) {
                break missingId;
            }

            id = R.id.other_food_layout;
            RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.other_food_recycler_view;
            RecyclerView otherRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (otherRecyclerView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so bind fails with ClassCastException for any
            // other root type.
            return new SummaryLayoutBinding((RelativeLayout) rootView, recyclerView, controlButtons,
                    layout, otherRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
