/*
 * RecyclerView adapter for the daily summary. It builds displayedItems from items through the base
 * class filter and adds a placeholder when no session survives. View type 0 is inflated here and
 * every other type is left to the base adapter.
 */
package com.brileren.hbi.ui.journaling.dailysummary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData
import com.brileren.hbi.ui.journaling.summary.adapter.SummaryBaseAdapter
import com.brileren.hbi.ui.journaling.summary.model.SummaryEmptyItem
import com.brileren.hbi.ui.journaling.summary.viewholder.SummaryTimeHeaderViewHolder

class DailySummaryAdapter(
    val items: ArrayList<Any>,
    onItemClick: (Any) -> Unit,
    sessionVisibilityStateData: SessionVisibilityStateData
) : SummaryBaseAdapter(
    onItemClick,
    sessionVisibilityStateData
) {

    /**
     * Runs after the base constructor, so displayedItems is already filled when the adapter is
     * first attached.
     */
    init {
        reloadItems()
    }

    /**
     * With the filter returning only [header], size 1 becomes 2 with the empty item. An empty
     * result, size 0, becomes just the empty item.
     */
    override fun reloadItems() {
        displayedItems.clear()
        displayedItems.addAll(filterItems(items))
        // if the filtered Daily List does NOT have any sessions(JournalingSessions)
        // we need to show the empty items
        // eg: only time header item is in the list
        if (displayedItems.size <= 1) {
            displayedItems.add(SummaryEmptyItem())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // The time header is inflated with attachToParent false because RecyclerView attaches
            // holder views itself.
            0 -> {
                SummaryTimeHeaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.summary_time_header_item, parent, false
                    )
                )
            }

            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
}
