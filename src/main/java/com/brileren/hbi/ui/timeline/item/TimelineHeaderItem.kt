/*
 * Date header row whose stickiness follows headerVisible, so hiding the header also stops it
 * sticking.
 */
package com.brileren.hbi.ui.timeline.item

import java.util.Date

class TimelineHeaderItem (
    override val viewType: Int = VIEW_TYPE_HEADER,
    var imageId: String = "",
    val date : Date
) : TimelineBaseItem() {
    var headerVisible : Boolean = true

    override val isSticky: Boolean
        get() = headerVisible



}
