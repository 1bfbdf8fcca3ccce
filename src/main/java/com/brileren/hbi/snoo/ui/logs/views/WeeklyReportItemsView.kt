package com.brileren.hbi.snoo.ui.logs.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.brileren.hbi.utils.DateUtils
import java.util.Date

/** The weekly tab's totals under the chart: one line per item (a title's string id and a duration in seconds). */
class WeeklyReportItemsView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun setReportItems(items: List<Pair<Int, Long>>) {
        // Clears the old lines so that each call replaces the list rather than adding to it.
        removeAllViews()
        items.forEach { (title, seconds) ->
            addView(TextView(context).apply {
                // Seconds are multiplied by 1000 because Date takes milliseconds.
                text = "${context.getString(title)}: ${DateUtils.formatDuration(Date(0), Date(seconds * 1000))}"
            })
        }
    }
}
