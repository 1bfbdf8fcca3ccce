/*
 * Wraps the list of timeline categories carried in the response's result field.
 */
package com.brileren.hbi.commSdk.api.data.timeline

import androidx.annotation.Keep

@Keep
data class TimelineCategoryResponse(
    val result: List<TimelineCategory>
)
