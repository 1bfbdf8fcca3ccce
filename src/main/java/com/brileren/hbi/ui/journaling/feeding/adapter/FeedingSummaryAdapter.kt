/*
 * Binds each item to a plain TextView built in code. A row shows the journal's start as a medium
 * date plus a time in the device's formats, and nursing journals add each side's duration in whole
 * minutes. Items must be Journal instances. refreshItems rebinds every row after the list's
 * contents change.
 */
package com.brileren.hbi.ui.journaling.feeding.adapter

import android.text.format.DateFormat
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.breastfeeding.BreastFeedingJournal

/** A feeding summary: one row per feeding, its day and time (and, for nursing, each side's minutes). */
class FeedingSummaryAdapter(private val items: List<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The padding values are raw pixels, not dp.
            setPadding(48, 36, 48, 36)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val textView = holder.itemView as TextView
        // An item that is not a Journal throws ClassCastException here.
        val journal = items[position] as com.brileren.hbi.commSdk.journaling.networking.journal.Journal
        // A missing start time gives an empty string.
        val start = journal.journalStartTime?.let { "${DateFormat.getMediumDateFormat(textView.context).format(it)} ${DateFormat.getTimeFormat(textView.context).format(it)}" }.orEmpty()
        textView.text = if (journal is BreastFeedingJournal) {
            val data = journal.breastFeedingData
            // The side durations are divided by 60 with integer division, so 150 gives 2. A
            // missing side counts as 0.
            val minutes = textView.context.getString(R.string.minutes_short)
            "$start  ${textView.context.getString(R.string.left_breast_text)} ${(data.left?.duration ?: 0) / 60}$minutes, " +
                "${textView.context.getString(R.string.right_breast_text)} ${(data.right?.duration ?: 0) / 60}$minutes"
        } else start
    }

    fun refreshItems() = notifyDataSetChanged()
}
