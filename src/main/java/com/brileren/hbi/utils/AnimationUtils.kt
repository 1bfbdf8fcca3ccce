/*
 * Slides a header view out of or back into its parent by the parent's height while fading it,
 * using the view's property animator. hideHeader and showHeader act only when the visibility shows
 * the header is shown or hidden. They pass animateHeader a relative offset, the visibility to
 * apply at start or end, and an absolute fallback position for a cancelled run. With animation off
 * the duration is zero, but the listener still runs its start and end steps.
 */
package com.brileren.hbi.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

object AnimationUtils {
    fun hideHeader(headerView: View, shouldDoAnimation: Boolean) {
        val height = (headerView.parent as View).height.toFloat()
        if (headerView.visibility == View.VISIBLE) {
            // Slides up to minus the parent height (from wherever a running hide has taken it) and
            // half-fades, then hides on end; does nothing if already not visible.
            animateHeader(headerView, shouldDoAnimation, -1f * height - headerView.translationY, null, View.GONE, 0f, 0.5f)
        }
    }

    fun showHeader(headerView: View, shouldDoAnimation: Boolean) {
        // One pixel short of the parent height: for a 200-pixel parent the header moves down by
        // 199, and a cancelled show snaps to -199.
        val height = (headerView.parent as View).height.toFloat() - 1
        // Show it
        if (headerView.visibility != View.VISIBLE) {
            animateHeader(headerView, shouldDoAnimation, height, View.VISIBLE, null, -height, 1f)
        }
    }

    fun animateHeader(
        view: View,
        shouldDoAnimation: Boolean,
        translationYBy: Float,
        onAnimationStartVisibility: Int?,
        onAnimationEndVisibility: Int?,
        onAnimationCancelPosition: Float,
        alpha: Float
    ) {
        val duration = if (shouldDoAnimation) 300L else 0L
        view.animate()
            .translationYBy(translationYBy)
            .setDuration(duration)
            .alpha(alpha)
            .setListener(object : AnimatorListenerAdapter() {
                // Set by onAnimationCancel; the animator then calls onAnimationEnd, which clears
                // it and snaps the view to the fallback position in 1 ms.
                var cancelled = false
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (cancelled) {
                        cancelled = false
                        view.animate().setDuration(1).translationY(onAnimationCancelPosition)
                    }
                    // The end visibility is applied after a cancellation as well.
                    onAnimationEndVisibility?.let { view.visibility = it }
                }

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    cancelled = true
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    onAnimationStartVisibility?.let { view.visibility = it }
                }
            })
    }
}
