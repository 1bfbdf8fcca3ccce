package com.brileren.hbi.ui

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.hbi.core.TagInterface

/** Base of the app's activities; their Hilt_ subclasses add the Hilt component. */
abstract class BaseActivity : AppCompatActivity(), TagInterface {
    /** Called when the activity's navigation moves to another screen: the last screen's keyboard closes. */
    fun onNavigationChanged() {
        // With no focused view there is no window token, so nothing closes.
        currentFocus?.let { getSystemService(InputMethodManager::class.java).hideSoftInputFromWindow(it.windowToken, 0) }
    }

    private var overlay: View? = null

    /** Shows or removes a dimming overlay over [root]; tapping it calls [onClosed]. */
    fun toggleOverlay(root: View, show: Boolean, onClosed: () -> Unit) {
        // The old overlay always goes first, so repeated calls never stack two overlays. Hiding
        // when none is shown does nothing.
        overlay?.let { (it.parent as ViewGroup).removeView(it) }
        overlay = null
        if (show) overlay = View(this).apply {
            // Black at alpha 128 of 255, so about half opacity.
            setBackgroundColor(Color.argb(128, 0, 0, 0))
            setOnClickListener { onClosed() }
            (root as ViewGroup).addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
