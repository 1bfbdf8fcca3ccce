package com.brileren.hbi.snoo.ui.logs.adapter

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.snoo.ui.logs.model.SnooSleepItem
import java.util.Date

/**
 * The daily tab's pages: one day each (oldest first) with its sessions on the U shape. A touch on
 * the shape reports (second of the day, point, page) to [onHorseshoeDrag]; a tap or double tap
 * reports 1 or 2 to [onDoubleTapHint]. Days can be loaded from [startDate] to [maxDate].
 */
class SnooSleepSliderAdapter(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val onHorseshoeDrag: (Triple<Int, Point, Int>) -> Unit,
    private val onDoubleTapHint: (Int) -> Unit,
    val startDate: Date,
    val maxDate: Date
) : RecyclerView.Adapter<SnooSleepOverviewSliderViewHolder>() {
    val items = ArrayList<SnooSleepItem>()
    val viewHolders = ArrayList<SnooSleepOverviewSliderViewHolder?>()
    /** The page the ruler follows in zoom mode. */
    var selectedHolderHash = 0
        private set
    var isZoomActive = false
        private set

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SnooSleepOverviewSliderViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.snoo_sleep_overview_slider_item, parent, false),
        onHorseshoeDrag, onDoubleTapHint
    ).also { viewHolders.add(it) }

    override fun onBindViewHolder(holder: SnooSleepOverviewSliderViewHolder, position: Int) =
        holder.bind(items[position], lifecycleOwner)

    fun replaceItems(newItems: List<SnooSleepItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /** Adds days loaded later (earlier or later ones), keeping the pages in date order. */
    fun appendItems(newItems: List<SnooSleepItem>) {
        // A loaded day with the same date as a new one is replaced by the new one, then everything
        // is sorted by date. For example, loaded [2, 3] plus new [1, 3'] gives [1, 2, 3'].
        val merged = (items.filter { item -> newItems.none { it.date == item.date } } + newItems).sortedBy { it.date }
        // This rebinds every page, not just the added ones.
        replaceItems(merged)
    }

    /** The days the zoom ruler spans: all the pages loaded. */
    fun getVisibleItems(): List<SnooSleepItem> = items.toList()

    fun selectHolder(hash: Int) {
        selectedHolderHash = hash
    }

    fun onZoomOpened() {
        isZoomActive = true
    }

    fun reset() {
        isZoomActive = false
        // Zoom state and the selected page go back to their initial values.
        selectedHolderHash = 0
    }
}
