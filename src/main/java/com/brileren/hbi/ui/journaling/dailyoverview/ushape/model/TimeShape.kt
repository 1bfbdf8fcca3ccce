/*
 * Describes hour marks by where they sit on the U shape: the middle, either straight side, or the
 * arc on either side. Only the Oval subclasses take a rotation; the others keep ovalRotation at 0.
 */
package com.brileren.hbi.ui.journaling.dailyoverview.ushape.model

import android.graphics.PointF

/** An hour mark on the U shape: its point, where its label goes, its oval and the label text. */
sealed class TimeShape(val point: PointF, val label: PointF, val oval: PointF, val text: String, val ovalRotation: Int = 0) {
    class MiddleTimeShape(point: PointF, label: PointF, oval: PointF, text: String) : TimeShape(point, label, oval, text)
    /**
     * offsetPointer is stored as the base class's oval point.
     */
    class LeftSideTimeShapeOval(point: PointF, label: PointF, offsetPointer: PointF, text: String, ovalRotation: Int) :
        TimeShape(point, label, offsetPointer, text, ovalRotation)
    class LeftSideTimeShape(point: PointF, label: PointF, oval: PointF, text: String) : TimeShape(point, label, oval, text)
    class RightSideTimeShapeOval(point: PointF, label: PointF, offsetPointer: PointF, text: String, ovalRotation: Int) :
        TimeShape(point, label, offsetPointer, text, ovalRotation)
    class RightSideTimeShape(point: PointF, label: PointF, oval: PointF, text: String) : TimeShape(point, label, oval, text)
}
