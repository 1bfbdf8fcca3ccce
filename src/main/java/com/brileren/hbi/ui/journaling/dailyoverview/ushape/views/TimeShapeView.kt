/*
 * Draws a small grey dot at each time shape's oval point, and its text centered on its label
 * point. setTimeShapes replaces the list and invalidates the view.
 */
package com.brileren.hbi.ui.journaling.dailyoverview.ushape.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.TimeShape

/** The hour marks and labels on the U shape. */
class TimeShapeView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    private var timeShapes: List<TimeShape> = emptyList()
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
        // 9 sp through scaledDensity, so the labels follow the user's font-size setting.
        textSize = 9 * resources.displayMetrics.scaledDensity
    }
    private val ovalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }

    fun setTimeShapes(timeShapes: List<TimeShape>) {
        this.timeShapes = timeShapes
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        timeShapes.forEach {
            // A 1.5 dp dot radius.
            canvas.drawCircle(it.oval.x, it.oval.y, 1.5f * resources.displayMetrics.density, ovalPaint)
            // The paint's alignment centers the text horizontally. Adding a third of the text size
            // lowers the baseline so the text sits about centered on the point; at 27 px it moves
            // down 9 px.
            canvas.drawText(it.text, it.label.x, it.label.y + textPaint.textSize / 3, textPaint)
        }
    }
}
