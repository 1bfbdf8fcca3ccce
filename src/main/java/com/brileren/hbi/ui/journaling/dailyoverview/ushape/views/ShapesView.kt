/*
 * Fills each session's path with a color chosen from the session's type. Shapes are drawn in list
 * order, so later shapes paint over earlier ones. setJournalSessionShape replaces the whole list
 * and invalidates the view.
 */
package com.brileren.hbi.ui.journaling.dailyoverview.ushape.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.databinding.BindingAdapter
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.JournalSessionData
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.JournalSessionShape

/** One row of session bands on the U shape (sleep, feeding or diaper changes). */
class ShapesView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    private var shapes: List<JournalSessionShape> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    fun setJournalSessionShape(shapes: List<JournalSessionShape>) {
        this.shapes = shapes
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        shapes.forEach {
            paint.color = colorOf(it.session)
            canvas.drawPath(it.path, paint)
        }
    }

    /**
     * Sleep, soothing, diaper and future-time sessions each get their own color. Every other type,
     * including feedings and empty or unknown stretches, shares the else color.
     */
    private fun colorOf(session: JournalSessionData) = when (session) {
        is JournalSessionData.JournalSessionSleepData -> Color.rgb(0x5B, 0x6C, 0xD9)
        is JournalSessionData.JournalSessionSoothingData -> Color.rgb(0x9F, 0xAB, 0xF0)
        is JournalSessionData.JournalSessionDiaperChangeData -> Color.rgb(0x4C, 0xB8, 0x8A)
        is JournalSessionData.JournalSessionFutureTimeData -> Color.rgb(0xF3, 0xF4, 0xF7)
        else -> Color.rgb(0xF2, 0x9E, 0x4C)
    }
}

@BindingAdapter("shapesVisibility")
fun bindShapesVisibility(view: ShapesView, visible: Boolean) {
    // INVISIBLE rather than GONE, so hiding a row leaves the layout unchanged.
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
