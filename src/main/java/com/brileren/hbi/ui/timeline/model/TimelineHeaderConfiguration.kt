/*
 * Holds the title and subtitle as observable live data, plus an expanded flag that starts true.
 */
package com.brileren.hbi.ui.timeline.model

import androidx.lifecycle.MutableLiveData

class TimelineHeaderConfiguration {

    val titleLiveData = MutableLiveData<Any?>()
    val subtitleLiveData = MutableLiveData<Any?>()

    var isExpanded = true

}
