package com.brileren.hbi.ui.journaling.dailyoverview.ushape.model

import android.graphics.PointF
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.enums.UShapePointPositionType

/** One icon beside the U shape for the pointers that share its anchor, on the left or right side. */
sealed class IconShapeModel(val point: PointF, val pointers: List<OutsidePointer>, val type: UShapePointPositionType) {
    /**
     * The two subclasses add no fields. Only the class tells which side of the U shape the icon is
     * on.
     */
    class LeftSideIconShapeModel(point: PointF, pointers: List<OutsidePointer>, type: UShapePointPositionType) :
        IconShapeModel(point, pointers, type)
    class RightSideIconShapeModel(point: PointF, pointers: List<OutsidePointer>, type: UShapePointPositionType) :
        IconShapeModel(point, pointers, type)
}
