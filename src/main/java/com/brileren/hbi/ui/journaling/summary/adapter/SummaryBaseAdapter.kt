/*
 * Turns a list of headers, sessions and empty rows into one line of text per row. Counting, view
 * types and binding all read displayedItems, so a subclass must change that list before notifying.
 * filterItems returns a new list and leaves displayedItems untouched. A tap on a bound row hands
 * that row's item to onItemClick.
 */
package com.brileren.hbi.ui.journaling.summary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.commSdk.journaling.networking.journal.diaper.DiaperChangeJournal
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData
import com.brileren.hbi.ui.journaling.summary.model.SummaryEmptyItem
import com.brileren.hbi.ui.journaling.summary.model.SummaryJournalItem
import com.brileren.hbi.ui.journaling.summary.model.SummarySleepItem
import com.brileren.hbi.ui.journaling.summary.model.SummaryTimeHeader
import com.brileren.hbi.ui.journaling.summary.viewholder.SummaryTimeHeaderViewHolder
import java.text.DateFormat

/**
 * A summary list: a time header, then the sessions of the kinds the filters show (view type 0 the
 * header, 1 a session, 2 the empty row). Subclasses fill [displayedItems] in [reloadItems].
 */
abstract class SummaryBaseAdapter(
    private val onItemClick: (Any) -> Unit,
    private val sessionVisibilityStateData: SessionVisibilityStateData
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val displayedItems = ArrayList<Any>()

    abstract fun reloadItems()

    /** The items of the kinds the filters show (sleep, feeding, diaper changes); headers always. */
    fun filterItems(items: List<Any>): List<Any> = items.filter {
        // Sleep rows follow thirdShapesVisibility, diaper change journals follow diaperVisibility,
        // and all other journals follow feedingVisibility. Headers, empty rows and any other type
        // are kept in their order, even when every session under a header is dropped.
        when (it) {
            is SummarySleepItem -> sessionVisibilityStateData.thirdShapesVisibility.value
            is SummaryJournalItem -> if (it.journal is DiaperChangeJournal) sessionVisibilityStateData.diaperVisibility.value
                else sessionVisibilityStateData.feedingVisibility.value
            else -> true
        }
    }

    override fun getItemCount() = displayedItems.size

    /**
     * Any row that is not a header or an empty row counts as a session, including a plain
     * SummaryBaseItem.
     */
    override fun getItemViewType(position: Int) = when (displayedItems[position]) {
        is SummaryTimeHeader -> 0
        is SummaryEmptyItem -> 2
        else -> 1
    }

    /**
     * One layout serves every view type, and its root must be a TextView, because binding casts
     * it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.summary_session_item, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = displayedItems[position]
        val context = holder.itemView.context
        val time = DateFormat.getTimeInstance(DateFormat.SHORT)
        // A sleep row needs both dates and a journal row needs a start date, or the non-null
        // assertions throw. A sleep row reads as the sleeping label, two spaces, then start and
        // end in the default locale's short time format, joined by a dash.
        val text = when (item) {
            is SummaryTimeHeader -> DateFormat.getDateInstance(DateFormat.MEDIUM).format(item.date)
            is SummaryEmptyItem -> context.getString(R.string.day_overview_empty)
            is SummarySleepItem -> context.getString(R.string.journal_type_sleeping) + "  " +
                time.format(item.startDate!!) + " - " + time.format(item.endDate!!)
            is SummaryJournalItem -> context.getString(
                if (item.journal is DiaperChangeJournal) R.string.journal_type_diaper else R.string.journal_type_feeding
            ) + "  " + time.format(item.startDate!!)
            else -> ""
        }
        (holder.itemView as TextView).text = text
        // Holders of type SummaryTimeHeaderViewHolder get no listener; any other holder's click
        // passes the item bound here.
        if (holder !is SummaryTimeHeaderViewHolder) holder.itemView.setOnClickListener { onItemClick(item) }
    }
}
