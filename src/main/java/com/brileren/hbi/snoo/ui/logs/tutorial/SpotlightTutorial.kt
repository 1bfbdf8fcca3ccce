/*
 * Puts a dimmed full-screen overlay on the activity's decor view, with holes cut over given
 * rectangles and one line of step text. The builder collects the rectangles (screen pixels, each
 * with a corner radius) and the listener. show attaches the overlay and its tap handler, and the
 * step methods only change the text and its placement. A tap marks the step completed, removes the
 * overlay and reports onComplete; a dismiss before any tap reports onCancel instead.
 */
package com.brileren.hbi.snoo.ui.logs.tutorial

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.brileren.hbi.R

/** A view's bounds on the screen. */
fun View.screenRect(): RectF {
    val location = IntArray(2)
    getLocationOnScreen(location)
    // Gives the bounds in screen pixels; for example, a 100×40 view at (20, 300) gives (20, 300,
    // 120, 340).
    return RectF(location[0].toFloat(), location[1].toFloat(), (location[0] + width).toFloat(), (location[1] + height).toFloat())
}

/**
 * A tutorial step over the whole activity: the screen is dimmed but for the highlighted areas, with
 * the step's text; a tap ends the step (the listener's onComplete).
 */
class SpotlightTutorial private constructor(
    context: Context,
    private val areas: List<Pair<RectF, Float>>,
    private val listener: Listener?
) {
    interface Listener {
        fun onComplete()

        fun onCancel()
    }

    private val overlay = Overlay(context)
    private var completed = false

    fun show(activity: Activity) {
        (activity.window.decorView as ViewGroup).addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        overlay.setOnClickListener {
            // Set before dismiss, so dismiss sees the step as completed and does not also report
            // onCancel.
            completed = true
            dismiss(true)
            listener?.onComplete()
        }
    }

    /** Takes the tutorial off the screen; one not completed is cancelled. */
    fun dismiss(animated: Boolean) {
        (overlay.parent as? ViewGroup ?: return).removeView(overlay)
        // Reached only while the overlay was attached; the early return above makes a second
        // dismiss report nothing.
        if (!completed) listener?.onCancel()
    }

    fun showDoubleTapStep() = overlay.setText(R.string.tutorial_double_tap, Gravity.CENTER)

    fun showTimelineStep(anchor: View) = overlay.setText(R.string.tutorial_timeline, Gravity.CENTER_VERTICAL or Gravity.START)

    /** The zoom step's text sits below the status bar, beside the ruler's timeline. */
    fun showZoomStep(view: View, statusBarHeight: Int, timeline: RelativeLayout) {
        overlay.setText(R.string.tutorial_zoom, Gravity.TOP)
        // Top padding of the status bar height puts the top-gravity text below the status bar, and
        // right padding of the timeline's width keeps the text out of that many pixels at the
        // right edge; the padding stays for any later step.
        overlay.setPadding(0, statusBarHeight, timeline.width, 0)
    }

    class Builder(private val activity: Activity) {
        private val areas = mutableListOf<Pair<RectF, Float>>()
        private var listener: Listener? = null

        fun addHighlightedView(view: View, rect: RectF = view.screenRect(), cornerRadius: Float = 0f) = apply { areas.add(rect to cornerRadius) }

        fun addHighlightedArea(view: View, rect: RectF, padding: Int, cornerRadius: Float) = apply {
            // Grows the rectangle by padding on every side; for example, (10, 10, 50, 30) with
            // padding 4 becomes (6, 6, 54, 34).
            areas.add(RectF(rect.left - padding, rect.top - padding, rect.right + padding, rect.bottom + padding) to cornerRadius)
        }

        /** The view the step's text is placed by. */
        fun addAnchorView(view: View) = this

        fun setListener(listener: Listener) = apply { this.listener = listener }

        fun build() = SpotlightTutorial(activity, areas, listener)
    }

    private inner class Overlay(context: Context) : FrameLayout(context) {
        /**
         * CLEAR erases the dim drawn first and leaves transparent holes; the software layer set in
         * init gives it this view's own bitmap to erase.
         */
        private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        private val text = TextView(context).apply { setTextColor(Color.WHITE) }

        init {
            // FrameLayout skips onDraw by default, so without this the dim and the holes are never
            // drawn.
            setWillNotDraw(false)
            setLayerType(LAYER_TYPE_SOFTWARE, null)
            addView(text, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }

        fun setText(@StringRes id: Int, gravity: Int) {
            text.setText(id)
            (text.layoutParams as LayoutParams).gravity = gravity
            // Gravity is read from the layout params at layout time, so the text only moves after
            // a new layout pass.
            text.requestLayout()
        }

        override fun onDraw(canvas: Canvas) {
            // Alpha 0xB0 is 176 of 255, a black dim of about 69%.
            canvas.drawColor(Color.argb(0xB0, 0, 0, 0))
            areas.forEach { (rect, radius) -> canvas.drawRoundRect(rect, radius, radius, clear) }
        }
    }
}
