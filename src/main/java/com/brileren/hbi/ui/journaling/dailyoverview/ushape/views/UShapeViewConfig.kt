package com.brileren.hbi.ui.journaling.dailyoverview.ushape.views

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF

/**
 * The geometry of the U shape (an arch): the day runs up the left side from [bottom], over the
 * half circle around (centerX, centerY) and down the right side. The session band lies [band]
 * outside that line.
 */
data class UShapeViewConfig(
    val centerXValue: Float,
    val centerYValue: Float,
    val radius: Float,
    val bottom: Float,
    val band: Float
) {
    fun centerX() = centerXValue
    fun centerY() = centerYValue
    fun offset() = band

    private fun path(r: Float = radius) = Path().apply {
        moveTo(centerXValue - r, bottom)
        lineTo(centerXValue - r, centerYValue)
        // The arc starts at 180° and sweeps 180° clockwise (Android's y axis points down), so it
        // runs from the left side over the top to the right. It joins the straight sides because
        // forceMoveTo is false.
        arcTo(RectF(centerXValue - r, centerYValue - r, centerXValue + r, centerYValue + r), 180f, 180f, false)
        lineTo(centerXValue + r, bottom)
    }

    /** The middle of the session band, for drawing it. */
    fun bandPath() = path(radius + band / 2)

    /** The line the day's seconds are laid on. */
    fun outerPath() = path()

    /** The same line, from which the straight sides' points are taken. */
    fun innerPath() = path()

    /** On the arc (above the arc's center). */
    fun isOnCurve(point: PointF) = point.y < centerYValue
    /**
     * Points exactly at centerX are on neither edge.
     */
    fun isOnLeftEdge(point: PointF) = !isOnCurve(point) && point.x < centerXValue
    fun isOnRightEdge(point: PointF) = !isOnCurve(point) && point.x > centerXValue

    /** On a straight side. */
    fun isInside(point: PointF) = !isOnCurve(point)

    /** On the arc, where points move outward along the radius. */
    fun isOuter(point: PointF) = isOnCurve(point)

    /** On the left half (the day's first half). */
    fun isInner(point: PointF) = point.x < centerXValue
}
