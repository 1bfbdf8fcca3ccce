/*
 * Each weekly page is a FrameLayout holding a BarChart as child 0 and a consent TextView as child
 * 1. bind shows exactly one of the two, according to hasConsent. It fills the chart with one bar
 * per day of the week, and does so even while the chart is hidden.
 */
package com.brileren.hbi.snoo.ui.logs.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.snoo.ui.logs.model.WeeklyLogsItem
import com.brileren.hbi.weeklycharts.data.WeeklyBaseBarChartData
import com.brileren.hbi.weeklycharts.dataset.ChartDataSet
import com.brileren.hbi.weeklycharts.entry.SingleAmountEntry
import com.github.mikephil.charting.charts.BarChart

/** The weekly tab's pages: each week's chart of the minutes slept per day, or the consent prompt when sleep data may not be shown. */
class WeeklyChartSliderAdapter(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val onNoConsentClick: () -> Unit
) : RecyclerView.Adapter<WeeklyChartSliderAdapter.ViewHolder>() {
    val items = ArrayList<WeeklyLogsItem>()

    override fun getItemCount() = items.size

    /**
     * Both children are created here in a fixed order; ViewHolder finds them by index, so adding a
     * view in front of them would break the casts.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(FrameLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(BarChart(context).apply { id = R.id.weeklyChart })
        addView(TextView(context).apply {
            setText(R.string.weekly_no_consent)
            setOnClickListener { onNoConsentClick() }
        })
    })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    class ViewHolder(private val view: FrameLayout) : RecyclerView.ViewHolder(view) {
        // Index 0 is the chart because it is the first view added in onCreateViewHolder.
        val chart: BarChart = view.getChildAt(0) as BarChart

        fun bind(item: WeeklyLogsItem) {
            chart.isVisible = item.hasConsent
            view.getChildAt(1).isVisible = !item.hasConsent
            // The day's index becomes the x value. totalSleep divided by 60 and truncated becomes
            // the height, so 3725 gives 62. A null days list yields an empty chart.
            val entries = item.days.orEmpty().mapIndexed { day, (_, log) -> SingleAmountEntry(day.toFloat(), (log.totalSleep / 60).toInt()) }
            chart.data = WeeklyBaseBarChartData(ChartDataSet(entries, view.context.getString(R.string.weekly_report_total_sleep), 0, 0.6f))
        }
    }
}
