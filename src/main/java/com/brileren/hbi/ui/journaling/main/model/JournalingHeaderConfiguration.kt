/*
 * Holds the journaling header's observable state: MutableLiveData values that a view can observe
 * and keep, and SingleEventLiveData channels for one-off click, navigation and refresh events,
 * with every visibility value starting at View.GONE.
 */
package com.brileren.hbi.ui.journaling.main.model

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.brileren.hbi.utils.SingleEventLiveData

class JournalingHeaderConfiguration {

    val headerTitle = MutableLiveData<String>()

    var enabled: Boolean = true

    val clickEvent = SingleEventLiveData<Any>()

    val dayOverviewEvent = SingleEventLiveData<Any>()

    var visibility = MutableLiveData(View.GONE)

    var navigationEvent = SingleEventLiveData<Any>()

    var subtitle = MutableLiveData(View.GONE)
    var titleVisibility = MutableLiveData(View.GONE)
    var subtitleVisibility = MutableLiveData(View.GONE)

    var refreshEvent = SingleEventLiveData<Any>()
}
