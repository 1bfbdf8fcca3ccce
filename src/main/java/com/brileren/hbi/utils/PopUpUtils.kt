package com.brileren.hbi.utils

import android.content.Context
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.TextViewCompat

/** The app's confirmation and message pop-ups. */
object PopUpUtils {
    /**
     * The negative button appears only when negativeText is given, and it only dismisses the
     * dialog.
     */
    fun showPopUp(
        context: Context,
        cancelable: Boolean = true,
        title: String,
        body: String,
        positiveText: String,
        negativeText: String? = null,
        positiveButtonListener: (() -> Unit)? = null,
        @StyleRes negativeButtonTextColor: Int? = null,
    ): AlertDialog = AlertDialog.Builder(context)
        .setCancelable(cancelable)
        .setTitle(title)
        .setMessage(body)
        .setPositiveButton(positiveText) { _, _ -> positiveButtonListener?.invoke() }
        .apply { if (negativeText != null) setNegativeButton(negativeText, null) }
        .show()
        .apply {
            // Styled after show(), because the dialog's buttons are not available through
            // getButton before it is shown.
            negativeButtonTextColor?.let { TextViewCompat.setTextAppearance(getButton(AlertDialog.BUTTON_NEGATIVE), it) }
        }
}
