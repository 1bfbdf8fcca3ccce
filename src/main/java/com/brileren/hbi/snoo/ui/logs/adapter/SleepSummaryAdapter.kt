/*
 * Binds each summary item to a plain padded TextView. The add item shows a fixed string, and any
 * other item shows its start and end times in the device's time format. The click listener is set
 * or cleared on every bind, according to isEditable.
 */
package com.brileren.hbi.snoo.ui.logs.adapter

import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.commSdk.api.data.baby.BabyResponseData
import com.brileren.hbi.R
import com.brileren.hbi.ui.journaling.summary.model.SummaryAddItem
import com.brileren.hbi.ui.journaling.summary.model.SummaryBaseItem

/** The sleep summary list: an add row and one row per session (its times); rows are tapped only when [isEditable]. */
class SleepSummaryAdapter(
    val items: List<SummaryBaseItem>,
    private val onClick: (SummaryBaseItem) -> Unit,
    private val isEditable: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** The journal's read-only list for [baby]. */
    constructor(items: List<SummaryBaseItem>, onClick: (SummaryBaseItem) -> Unit, baby: BabyResponseData?) : this(items, onClick, false)


    override fun getItemCount() = items.size

    /**
     * Each row is just a TextView, so the holder needs no lookups and onBindViewHolder casts
     * itemView back to TextView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(48, 36, 48, 36)
        }
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val text = holder.itemView as TextView
        // getTimeFormat follows the device's 12- or 24-hour setting, so the same session can read
        // "22:15" or "10:15 PM".
        val time = DateFormat.getTimeFormat(text.context)
        text.text = if (item is SummaryAddItem) text.context.getString(R.string.summary_add_sleep_session)
        else "${item.startDate?.let(time::format).orEmpty()} - ${item.endDate?.let(time::format).orEmpty()}"
        // Recycled views keep their old listener, so a read-only list must clear it with null
        // rather than just skip setting it.
        text.setOnClickListener(if (isEditable) View.OnClickListener { onClick(item) } else null)
    }

    /** Shows the items again after they changed. */
    fun refresh() = notifyDataSetChanged()
}
