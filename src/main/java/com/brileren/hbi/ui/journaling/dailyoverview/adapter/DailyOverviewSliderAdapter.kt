/*
 * Backs a RecyclerView of daily overview pages with an item list that callers fill. Every view
 * holder it creates inflates the same layout and shares one UShapeMeasure.
 */
package com.brileren.hbi.ui.journaling.dailyoverview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.ui.journaling.dailyoverview.model.DailyOverviewItem
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.UShapeMeasure

class DailyOverviewSliderAdapter(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill this list directly. The adapter itself never signals that the data changed.
     */
    val items = ArrayList<DailyOverviewItem>()
    /**
     * A single instance is handed to every holder that onCreateViewHolder creates, so all pages
     * share it.
     */
    private val uShapeMeasure = UShapeMeasure()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns
        // DailyOverviewSliderViewHolder.
        val item = items[position]
        (holder as DailyOverviewSliderViewHolder).setValues(item, lifecycleOwner)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_daily_overview, parent, false)
        return DailyOverviewSliderViewHolder(context, view, uShapeMeasure)
    }

}
