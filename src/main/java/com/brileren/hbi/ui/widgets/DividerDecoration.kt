/*
 * Draws one divider drawable below every visible child, spanning the list's width minus its left
 * and right padding.
 */
package com.brileren.hbi.ui.widgets

import android.content.Context
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

/** Draws the [divider] drawable under each row of a list. */
class DividerDecoration(context: Context, @DrawableRes divider: Int) : RecyclerView.ItemDecoration() {
    /**
     * Resolved once. The !! makes a missing drawable throw when the decoration is created.
     */
    private val drawable = AppCompatResources.getDrawable(context, divider)!!

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            drawable.setBounds(parent.paddingLeft, child.bottom, parent.width - parent.paddingRight, child.bottom + drawable.intrinsicHeight)
            drawable.draw(canvas)
        }
    }
}
