/*
 * PointF extensions for the U-shape builders: the offset helpers return new points and leave the
 * receiver untouched, distanceTo gives the straight-line distance used in nearest-point searches,
 * and shiftX alone moves the receiver itself.
 */
@file:JvmName("UShapeSessionMakerKt")

package com.brileren.hbi.ui.journaling.dailyoverview.ushape

import android.graphics.PointF
import kotlin.math.pow
import kotlin.math.sqrt

// PointF helpers for the U shape geometry

fun PointF.offsetX(offsetX: Float): PointF {
    return PointF().also {
        it.set(x + offsetX, y)
    }
}
fun PointF.offsetY(offsetY: Float): PointF {
    return PointF().also {
        it.set(x, y + offsetY)
    }
}
fun PointF.offsetBy(offsetX: Float, offsetY: Float): PointF {
    return PointF().also {
        it.set(x + offsetX, y + offsetY)
    }
}

fun PointF.distanceTo(point: PointF): Float {
    return sqrt(
        (this.x - point.x).pow(2) + (this.y - point.y).pow(2)
    )
}

// moves this point horizontally in place
fun PointF.shiftX(offsetX: Float) {
    offset(offsetX, 0.0f)
}
