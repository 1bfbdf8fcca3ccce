package com.brileren.hbi.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The app's confirmation and message pop-ups. */
object PopUpUtils {
    fun showPopUp(
        context: Context,
        title: String,
        body: String,
        positiveText: String,
        negativeText: String? = null,
        positiveButtonListener: (() -> Unit)? = null,
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(body)
        .setPositiveButton(positiveText) { _, _ -> positiveButtonListener?.invoke() }
        .apply { if (negativeText != null) setNegativeButton(negativeText, null) }
        .show()
}
