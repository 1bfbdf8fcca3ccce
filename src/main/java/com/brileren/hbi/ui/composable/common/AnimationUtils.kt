/*
 * Loads a raw Lottie success animation and plays a clipped range of its progress once, drawing
 * each frame from that animated progress.
 */
package com.brileren.hbi.ui.composable.common

import androidx.compose.runtime.Composable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.brileren.hbi.R

@Composable
fun SuccessLottieAnimation() {
    // The composition loads asynchronously, so its value stays null and nothing is drawn until
    // loading finishes.
    val compositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.quick_success_animation))

    // Plays only the closing part of the animation, once
    val state = animateLottieCompositionAsState(
        compositionResult.value,
        clipSpec = LottieClipSpec.Progress(0.83f, 0.97f),
        iterations = 1,
    )

    // Passing progress as a lambda defers reading the state to drawing rather than recomposing
    // this function on every frame.
    LottieAnimation(
        compositionResult.value,
        { state.value },
    )
}
