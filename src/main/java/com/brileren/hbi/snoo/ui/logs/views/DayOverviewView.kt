package com.brileren.hbi.snoo.ui.logs.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import com.brileren.hbi.R
import com.brileren.hbi.snoo.ui.logs.model.SnooSleepItem
import com.brileren.hbi.utils.DateUtils
import java.util.Date

/** What the day overview under the U shape shows. */
class DayOverviewConfig

/** The day's totals under the daily tab's U shape: sleep, longest stretch and the sessions before and after noon. */
class DayOverviewView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var config: DayOverviewConfig? = null

    fun setup(config: DayOverviewConfig, lifecycleOwner: LifecycleOwner) {
        this.config = config
    }

    fun setDayData(item: SnooSleepItem?) {
        // A null item leaves the previous text shown.
        item ?: return
        // Formats a span starting at the epoch. For example, 5400 s becomes Date(5400000), one and
        // a half hours after Date(0).
        fun duration(seconds: Long) = DateUtils.formatDuration(Date(0), Date(seconds * 1000))
        text = context.getString(
            R.string.snoo_day_overview, duration(item.getTotalSleepDuration()), duration(item.getLongestSleep()),
            item.getPastCount(), item.getFutureCount()
        )
    }
}
