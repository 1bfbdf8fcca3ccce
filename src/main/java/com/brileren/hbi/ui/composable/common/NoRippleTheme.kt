/*
 * Supplies a ripple theme with a transparent colour and all four alpha values at zero, so dragged,
 * focused, hovered and pressed ripples draw nothing.
 */
@file:Suppress("DEPRECATION_ERROR", "DEPRECATION")

package com.brileren.hbi.ui.composable.common

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object NoRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor() = Color.Transparent

    @Composable
    override fun rippleAlpha() = RippleAlpha(0.0f, 0.0f, 0.0f, 0.0f)
}
