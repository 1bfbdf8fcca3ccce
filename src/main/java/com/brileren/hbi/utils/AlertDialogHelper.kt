package com.brileren.hbi.utils

import android.content.Context
import androidx.annotation.StyleRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Builds and shows the app's alert dialogs. */
object AlertDialogHelper {
    /** Shows a dialog; a negative button only when [negativeButText] is given. */
    fun alertDialog(
        context: Context,
        cancelable: Boolean,
        title: String,
        message: String,
        positiveButText: String,
        negativeButText: String? = null,
        @StyleRes themeResId: Int,
        onPositiveButtonClicked: () -> Unit = {}
    ) = MaterialAlertDialogBuilder(context, themeResId)
        .setCancelable(cancelable)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButText) { _, _ -> onPositiveButtonClicked() }
        .apply { negativeButText?.let { setNegativeButton(it, null) } }
        .show()
}
