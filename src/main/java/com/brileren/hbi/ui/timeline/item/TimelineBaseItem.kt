/*
 * Common base for timeline rows, where each subclass picks a view type from the companion
 * constants. The header text and stickiness come from the header-item contract, and rows are not
 * sticky unless a subclass overrides it.
 */
package com.brileren.hbi.ui.timeline.item

import com.brileren.hbi.ui.RecyclerViewWithHeaderItem

abstract class TimelineBaseItem  : RecyclerViewWithHeaderItem{

        /**
         * Defaults to 0, the same value as VIEW_TYPE_SLEEP.
         */
        open val viewType : Int = 0

        open var title : String = ""
        open var footer : String = ""

        override var headerText: String = ""
        override val isSticky : Boolean = false

        companion object {
            const val VIEW_TYPE_SLEEP = 0
            const val VIEW_TYPE_FEEDING = 1

            const val VIEW_TYPE_HEADER = 2
            const val VIEW_TYPE_JOURNALS_ITEM = 3
            const val VIEW_TYPE_TIMELINE_BABY_INFO = 4
            const val VIEW_TYPE_TIMELINE_LEARNING_PATH= 5
            const val VIEW_TYPE_BABY_BIRTHDATE_NOT_SET = 10
        }

}
