/*
 * Keeps the last list passed to setCategories; it stays null until the first call, and each later
 * call replaces it.
 */
package com.brileren.hbi.ui.timeline.filter

import com.brileren.hbi.commSdk.api.data.timeline.TimelineCategory

class TimelineCategoriesDataImpl : TimelineCategoriesData {
    var timelineCategories: List<TimelineCategory>? = null

    override fun setCategories(timelineCategories: List<TimelineCategory>) {
        this.timelineCategories = timelineCategories
    }
}
