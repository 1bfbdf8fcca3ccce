package com.brileren.hbi.snoo.ui.logs.utils

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.brileren.hbi.R
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec

/** A screen that shows tooltips in balloons. */
interface TooltipOwner {
    /** A balloon with [text], dismissed with [owner]. */
    fun createBalloon(context: Context, text: String, owner: LifecycleOwner): Balloon = Balloon.Builder(context)
        .setWidth(BalloonSizeSpec.WRAP)
        .setHeight(BalloonSizeSpec.WRAP)
        .setText(text)
        .setTextColor(ContextCompat.getColor(context, android.R.color.white))
        .setPadding(8)
        .setBackgroundColorResource(R.color.gray_2)
        .setBalloonAnimation(BalloonAnimation.FADE)
        .setLifecycleOwner(owner)
        .build()

    /** The height of the status bar, which the tutorials' highlights are offset by. */
    fun getStatusBarHeight(): Int {
        // Uses the system resources, not the app's, since the dimen belongs to the android
        // package.
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the platform has no such dimen, and then no offset is
        // applied.
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
