package com.brileren.hbi.ui

import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.hbi.core.TagInterface

/** Base of the app's activities; their Hilt_ subclasses add the Hilt component. */
abstract class BaseActivity : AppCompatActivity(), TagInterface {
    /** Called when the activity's navigation moves to another screen: the last screen's keyboard closes. */
    fun onNavigationChanged() {
        currentFocus?.let { getSystemService(InputMethodManager::class.java).hideSoftInputFromWindow(it.windowToken, 0) }
    }
}
