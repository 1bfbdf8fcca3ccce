/*
 * Declares a single method for handing over a list of timeline categories.
 */
package com.brileren.hbi.ui.timeline.filter

import com.brileren.hbi.commSdk.api.data.timeline.TimelineCategory

interface TimelineCategoriesData {
    fun setCategories(timelineCategories: List<TimelineCategory>)
}
