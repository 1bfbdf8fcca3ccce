package com.brileren.hbi.utils

import android.content.Context
import com.brileren.hbi.ui.timeline.item.TimelineBabyInfoItem

/** Texts of the timeline's baby card. */
object BabyInfoUtils {
    /** The card's title: the label the timeline gives the item (the baby's name). */
    fun getTitleText(context: Context, item: TimelineBabyInfoItem): String = item.label
}
