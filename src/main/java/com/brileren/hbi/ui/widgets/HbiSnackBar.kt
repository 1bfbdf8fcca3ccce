/*
 * Builds a LENGTH_LONG Material Snackbar from the root view and text, applying only the options
 * the builder was given. Unset colors, action and margin keep the Snackbar defaults. HbiSnackBar
 * wraps the result, and its show returns the underlying Snackbar.
 */
package com.brileren.hbi.ui.widgets

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.google.android.material.snackbar.Snackbar

/** The app's confirmation snackbar: a Material Snackbar with the message, an optional leading icon and tint. */
class HbiSnackBar private constructor(private val snackbar: Snackbar) {

    fun show(): Snackbar = snackbar.apply { show() }

    class Builder(private val rootView: View, private val text: String) {
        @DrawableRes private var icon = 0
        private var backgroundTint: Int? = null
        private var margin: Int? = null
        private var textColor: Int? = null
        private var actionText: String? = null
        private var closeClickListener: (() -> Unit)? = null

        fun setIcon(@DrawableRes icon: Int) = apply { this.icon = icon }

        fun setBackgroundTint(color: Int) = apply { backgroundTint = color }

        /**
         * setBackgroundColor and setColor only forward to setBackgroundTint, so the last call of
         * any of the three wins.
         */
        fun setBackgroundColor(color: Int) = setBackgroundTint(color)

        fun setColor(color: Int) = setBackgroundTint(color)

        fun setTextColor(color: Int) = apply { textColor = color }

        /** The close icon is the action's word here; [setActionText] gives it. */
        fun setCloseIcon(@DrawableRes icon: Int) = this

        /**
         * Takes the flag and ignores it. An action button appears only after setActionText.
         */
        fun setShowCloseButton(show: Boolean) = this

        fun setActionText(text: String) = apply { actionText = text }

        /** Called when the action is tapped. */
        fun setCloseClickListener(listener: () -> Unit) = apply { closeClickListener = listener }

        /** Space (px) around the snackbar. */
        fun setMargin(margin: Int) = apply { this.margin = margin }

        fun build(): HbiSnackBar {
            val snackbar = Snackbar.make(rootView, text, Snackbar.LENGTH_LONG)
            textColor?.let { snackbar.setTextColor(it) }
            actionText?.let { snackbar.setAction(it) { closeClickListener?.invoke() } }
            backgroundTint?.let { snackbar.setBackgroundTint(it) }
            // Assumes the snackbar view's layout params are MarginLayoutParams, and applies the
            // same margin to all four sides.
            margin?.let { (snackbar.view.layoutParams as ViewGroup.MarginLayoutParams).setMargins(it, it, it, it) }
            // With no icon set, the id is 0, which clears any start drawable on the message text.
            snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
            return HbiSnackBar(snackbar)
        }
    }
}
