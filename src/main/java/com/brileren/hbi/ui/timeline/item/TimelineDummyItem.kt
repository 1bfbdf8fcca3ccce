/*
 * Row whose view type is 99, a value outside the companion constants.
 */
package com.brileren.hbi.ui.timeline.item

class TimelineDummyItem : TimelineBaseItem() {
    override val viewType : Int
        get() = 99
}
