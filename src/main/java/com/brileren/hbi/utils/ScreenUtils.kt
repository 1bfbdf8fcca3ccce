package com.brileren.hbi.utils

import android.content.Context

/** Screen measures. */
object ScreenUtils {
    /**
     * Multiplies by the display density without rounding: 16 dp at density 2.0 gives 32f pixels.
     */
    fun convertDpToPixel(context: Context, dp: Int): Float = dp * context.resources.displayMetrics.density
}
