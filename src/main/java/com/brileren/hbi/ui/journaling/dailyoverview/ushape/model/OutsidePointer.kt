package com.brileren.hbi.ui.journaling.dailyoverview.ushape.model

import android.graphics.PointF

/** A feeding or diaper change marked beside the U shape: its point on the shape and the point outside. */
sealed class OutsidePointer(val point: PointF, val outerPoint: PointF) {
    /**
     * Only the subclass tells feeding from diaper; IconsShapesView filters and colours pointers by
     * it.
     */
    class FeedingOutsidePointer(point: PointF, outerPoint: PointF) : OutsidePointer(point, outerPoint)
    class DiaperOutsidePointer(point: PointF, outerPoint: PointF) : OutsidePointer(point, outerPoint)
}
