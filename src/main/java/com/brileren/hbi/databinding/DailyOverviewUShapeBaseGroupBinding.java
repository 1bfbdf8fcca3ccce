/*
 * Serves as the base for the U-shape group binding: it holds the three ShapesView rows, the time
 * shape and the U shape view, plus the current session visibility state. The state setter is
 * abstract so the subclass can mark bindings dirty and schedule a rebind when the state changes;
 * getSessionState just returns the last value set, which is null before any call.
 */
package com.brileren.hbi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData;
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.views.ShapesView;
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.views.TimeShapeView;
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.views.UShapeView;

public abstract class DailyOverviewUShapeBaseGroupBinding extends ViewDataBinding {
    @NonNull
    public final ShapesView firstShapes;

    @NonNull
    public final ShapesView secondShapes;

    @NonNull
    public final ShapesView thirdShapes;

    @NonNull
    public final TimeShapeView timeShape;

    @NonNull
    public final UShapeView uShape;

    /**
     * This field is written by the subclass setter and read at the start of each rebind pass.
     */
    public SessionVisibilityStateData mSessionState;

    public DailyOverviewUShapeBaseGroupBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, ShapesView firstShapes, ShapesView secondShapes, ShapesView thirdShapes,
                                                  TimeShapeView timeShape, UShapeView uShape) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstShapes = firstShapes;
        this.secondShapes = secondShapes;
        this.thirdShapes = thirdShapes;
        this.timeShape = timeShape;
        this.uShape = uShape;
    }

    public abstract void setSessionState(@Nullable SessionVisibilityStateData sessionState);

    @Nullable
    public SessionVisibilityStateData getSessionState() {
        return mSessionState;
    }
}
