package com.brileren.hbi.snoo.ui.logs.model

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.brileren.hbi.utils.SingleEventLiveData

/** The SNOO log screen's header: its title, visibility and close event. */
class SnooLogHeaderConfiguration {
    val title = MutableLiveData<String>()
    val visibility = MutableLiveData(View.VISIBLE)
    val closeEvent = Event()

    /** An event without a value. */
    class Event : SingleEventLiveData<Unit>() {
        // Assigns value rather than posting it, so call this on the main thread.
        fun call() {
            value = Unit
        }
    }
}
