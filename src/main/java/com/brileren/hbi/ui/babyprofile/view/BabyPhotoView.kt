/*
 * Builds a fixed-size image view that shows a placeholder picture and runs the given callback on
 * tap.
 */
package com.brileren.hbi.ui.babyprofile.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import com.brileren.hbi.R

/** The baby's round photo; a tap calls [onClick]. */
@SuppressLint("ViewConstructor")
class BabyPhotoView(context: Context, onClick: () -> Unit) : ImageView(context) {
    init {
        // Converts 56 dp to pixels: at density 2.0 that is 112 px, and toInt drops any fraction.
        val size = (56 * resources.displayMetrics.density).toInt()
        layoutParams = android.widget.RelativeLayout.LayoutParams(size, size)
        scaleType = ScaleType.CENTER_CROP
        setImageResource(R.drawable.baby_photo_placeholder)
        setOnClickListener { onClick() }
    }
}
