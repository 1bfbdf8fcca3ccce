package com.brileren.hbi.snoo.ui.logs.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.JournalSessionData
import com.brileren.hbi.utils.DateUtils
import java.util.Date

/** The zoom mode's ruler: one row per minute (latest first), its time on major ticks and a coloured bar per session it falls in. */
class MinutesSliderAdapter(private val context: Context) : RecyclerView.Adapter<MinutesSliderAdapter.ViewHolder>() {
    /** A minute of the ruler and the sessions running then. */
    data class MinuteItem(val date: Date, val sessions: List<JournalSessionData>, val isMajor: Boolean, val isHighlighted: Boolean)

    val items = ArrayList<MinuteItem>()
    /** The row the ruler was last scrolled to. */
    var currentPosition = -1
        private set

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val row = LinearLayout(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.zoom_minute_item_height))
            // The row is split into two equal halves: the time label on the left and the session
            // bars on the right.
            addView(TextView(context).apply { textSize = 8f }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
            addView(LinearLayout(context).apply { id = R.id.levelColor }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
        return ViewHolder(row)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val row = holder.itemView as LinearLayout
        (row.getChildAt(0) as TextView).text = if (item.isMajor) DateUtils.formatTime(context, item.date) else ""
        val bars = row.findViewById<LinearLayout>(R.id.levelColor)
        // Rows are recycled, so the previous minute's bars are removed before the new ones are
        // added.
        bars.removeAllViews()
        item.sessions.forEach { session ->
            bars.addView(android.view.View(context).apply {
                // Soothing sessions are orange and all others blue. Bars share their half equally,
                // so with two sessions each bar takes a quarter of the row.
                setBackgroundColor(if (session is JournalSessionData.JournalSessionSoothingData) Color.rgb(0xF2, 0xA6, 0x3B) else Color.rgb(0x5B, 0x7F, 0xDB))
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
    }

    fun setItems(list: List<MinuteItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    /** Takes a rebuilt ruler: only the rows in [changes] are bound again when the length stays. */
    fun updateItems(list: List<MinuteItem>, changes: List<Int>) {
        // The sizes must be compared before the list is replaced, since clear() changes
        // items.size.
        val sameLength = list.size == items.size
        items.clear()
        items.addAll(list)
        // Positions in changes index the new list. When the length differs, every row is bound
        // again instead.
        if (sameLength) changes.forEach { notifyItemChanged(it) } else notifyDataSetChanged()
    }

    fun reset() {
        // -1 stands for no row scrolled to yet.
        currentPosition = -1
        setItems(emptyList())
    }

    class ViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view)
}
