/*
 * Lets a list row be swiped to the left only, and never dragged, with the helper attaching itself
 * to the given list as soon as it is built. A subclass fills the button list for a row; the list
 * is rebuilt on each draw and each swipe, and only its first button is used. While the row moves,
 * that button's colour fills the strip the row uncovers and its icon sits centred in a square as
 * tall as the row at the right edge. A completed swipe passes the row's adapter position to that
 * button's listener.
 */
package com.brileren.hbi.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Swiping a list row to the left shows the row's underlay buttons behind it; a full swipe presses the first. */
abstract class SwipeHelper(context: Context, recyclerView: RecyclerView) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    init {
        // Attaching here means swipes reach this callback with no further call from the screen
        // that owns the list.
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    /**
     * Add the buttons for this row to the list. If it is left empty, the swipe draws nothing
     * behind the row and a full swipe does nothing.
     */
    abstract fun instantiateUnderlayButton(viewHolder: RecyclerView.ViewHolder, underlayButtons: ArrayList<UnderlayButton>)

    private fun buttons(viewHolder: RecyclerView.ViewHolder) = ArrayList<UnderlayButton>().also { instantiateUnderlayButton(viewHolder, it) }

    /**
     * Returning false turns down every move, which drag directions of 0 already keep from
     * starting.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The listener gets bindingAdapterPosition exactly as it is returned.
        buttons(viewHolder).firstOrNull()?.listener?.onClick(viewHolder.bindingAdapterPosition)
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val row = viewHolder.itemView
        // dX is negative on a left swipe, so the colour spans from row.right + dX to row.right.
        // For example, a right edge of 1080 and a dX of -200 fill 880..1080. With a row 150 tall
        // and a 48 px icon, the icon's top is row.top + 51 and its left is 1080 - 75 - 24 = 981.
        buttons(viewHolder).firstOrNull()?.let { button ->
            ColorDrawable(button.color).apply { setBounds(row.right + dX.toInt(), row.top, row.right, row.bottom) }.draw(c)
            button.icon?.let {
                val top = row.top + (row.height - it.intrinsicHeight) / 2
                val left = row.right - row.height / 2 - it.intrinsicWidth / 2
                it.setBounds(left, top, left + it.intrinsicWidth, top + it.intrinsicHeight)
                it.draw(c)
            }
        }
        // The superclass moves the row by dX and paints it over the underlay, so the row hides the
        // underlay until it slides away.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    /** A button under a row: its icon, colour and what it does. */
    class UnderlayButton(val icon: Drawable?, val color: Int, val listener: OnButtonClickListener)

    interface OnButtonClickListener {
        fun onClick(position: Int)
    }
}
