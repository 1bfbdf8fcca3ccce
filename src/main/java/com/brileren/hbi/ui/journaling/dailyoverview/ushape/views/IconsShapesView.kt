/*
 * Draws, for each icon model, grey lines from its pointers' points on the shape out to their outer
 * points, then a filled dot at the icon's point. The icon list and the two visibility flags are
 * set from outside. Each setter stores its value and invalidates the view, so the next onDraw uses
 * it. Pointers are filtered by kind, and an icon left with no shown pointer is skipped entirely.
 */
package com.brileren.hbi.ui.journaling.dailyoverview.ushape.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.databinding.BindingAdapter
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.IconShapeModel
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.IconsVisibilityState
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.OutsidePointer

/** The feeding and diaper icons beside the U shape, each with a pointer to its time. */
class IconsShapesView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    private var icons: List<IconShapeModel> = emptyList()
    private var diaperVisible = true
    private var feedingVisible = true
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setIconsShapes(icons: List<IconShapeModel>) {
        this.icons = icons
        invalidate()
    }

    fun setDiaperVisibility(visible: Boolean) {
        diaperVisible = visible
        invalidate()
    }

    fun setFeedingVisibility(visible: Boolean) {
        feedingVisible = visible
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A 5 dp radius, which is 10 px at density 2.
        val radius = 5 * resources.displayMetrics.density
        icons.forEach { icon ->
            val shown = icon.pointers.filter {
                // Any pointer that is not a diaper pointer follows the feeding flag.
                if (it is OutsidePointer.DiaperOutsidePointer) diaperVisible else feedingVisible
            }
            if (shown.isEmpty()) return@forEach
            shown.forEach {
                paint.color = Color.GRAY
                canvas.drawLine(it.point.x, it.point.y, it.outerPoint.x, it.outerPoint.y, paint)
            }
            // The dot's color follows only the first shown pointer, so an icon that mixes kinds
            // takes that pointer's color. The single paint is shared, so its color must be set
            // before each draw.
            paint.color = if (shown.first() is OutsidePointer.DiaperOutsidePointer) Color.rgb(0x4C, 0xB8, 0x8A) else Color.rgb(0xF2, 0x9E, 0x4C)
            canvas.drawCircle(icon.point.x, icon.point.y, radius, paint)
        }
    }
}

@BindingAdapter("iconsVisibility")
fun bindIconsVisibility(view: IconsShapesView, state: IconsVisibilityState?) {
    // A null state, or a state with visible true, shows the view. It turns INVISIBLE, keeping its
    // space, only when visible is false.
    view.visibility = if (state?.visible != false) View.VISIBLE else View.INVISIBLE
}
