/*
 * Derives a UShapeViewConfig from the view's width and height once both are nonzero, hands it to
 * the initialization callback, and draws the band path with it. A callback set after the config
 * exists receives it at once, so layout and listener registration may happen in either order.
 * While a touch is down or moving, its integer coordinates go to the point listener.
 */
package com.brileren.hbi.ui.journaling.dailyoverview.ushape.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The U shape's base: draws the day's band and reports its geometry once it has a size, and the
 * points the user touches.
 */
class UShapeView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    interface InitializationCallback {
        fun onInitialized(config: UShapeViewConfig)
    }

    private var callback: InitializationCallback? = null
    private var onPointSelected: ((Point) -> Unit)? = null
    private var config: UShapeViewConfig? = null

    /** True while a finger is on the view. */
    var touchingInProgress = false
        private set

    private val bandPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.rgb(0xE4, 0xE8, 0xF0)
    }

    fun setCallbackListener(listener: InitializationCallback?) {
        callback = listener
        config?.let { listener?.onInitialized(it) }
    }

    fun setOnPointSelected(listener: (Point) -> Unit) {
        onPointSelected = listener
    }

    fun reset() {
        config = null
        requestLayout()
        // Clears the config and rebuilds it from the current size by calling onSizeChanged
        // directly, which also notifies the callback again. If width or height is 0, the config
        // stays null and nothing is drawn.
        onSizeChanged(width, height, width, height)
        invalidate()
    }

    fun redraw() = invalidate()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w == 0 || h == 0) return
        // Example: w=1000 and h=800 give a band of 60, a radius of 300, a center at (500, 500) and
        // a bottom at 740.
        val band = w * 0.06f
        val radius = w / 2f - w * 0.2f
        val newConfig = UShapeViewConfig(w / 2f, w * 0.2f + radius, radius, h - band, band)
        config = newConfig
        callback?.onInitialized(newConfig)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until a config exists.
        val config = config ?: return
        bandPaint.strokeWidth = config.band
        canvas.drawPath(config.bandPath(), bandPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Any other action, including UP and CANCEL, clears touchingInProgress.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                touchingInProgress = true
                onPointSelected?.invoke(Point(event.x.toInt(), event.y.toInt()))
            }
            else -> touchingInProgress = false
        }
        // Returning true only when a listener is set makes the view receive the rest of the
        // gesture in that case.
        return onPointSelected != null
    }
}
