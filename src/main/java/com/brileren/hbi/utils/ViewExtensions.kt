package com.brileren.hbi.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Hides the soft keyboard shown for this view's window. */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

/** Shows the drawable [res]. */
fun ImageView.setImage(context: Context, @DrawableRes res: Int) = setImageDrawable(ContextCompat.getDrawable(context, res))
