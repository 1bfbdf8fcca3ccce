/*
 * Binds a timeline row that shows a nested horizontal list of journal types and passes taps on
 * them to an optional callback. Each setValues call replaces the list, adapter and layout manager
 * on the inner RecyclerView, and the lateinit fields can't be read before the first call.
 */
package com.brileren.hbi.ui.timeline.viewholder.journaltype

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.ui.journal.adapter.JournalTypeAdapter
import com.brileren.hbi.ui.journal.item.JournalTypeBaseItem
import com.brileren.hbi.ui.timeline.item.TimelineJournalTypeItem
import com.hbi.core.TagInterface
import com.hbi.core.logger.Logger

class TimelineJournalTypeViewHolder(
    itemView: View,
    val onJournalItemClick: ((JournalTypeBaseItem) -> Unit)?
) : RecyclerView.ViewHolder(itemView), TagInterface {
    val recyclerView = itemView.findViewById<RecyclerView>(R.id.items_journaltype)
    lateinit var viewAdapter: JournalTypeAdapter
    lateinit var layoutManager: LinearLayoutManager

    var items:List<JournalTypeBaseItem> = arrayListOf()

     private  fun onItemClick(baseItem: JournalTypeBaseItem) {
         Logger.d(TAG, "Journal view type $baseItem clicked ", remote = false)
         // With a null callback the tap is only logged, not passed on.
         onJournalItemClick?.invoke(baseItem)
    }

    fun setValues(timelineJournalTypeItem: TimelineJournalTypeItem) {
        items = timelineJournalTypeItem.journalsType
        // The bound reference to onItemClick sends adapter taps through the logging step.
        viewAdapter = JournalTypeAdapter(items,this::onItemClick, itemView.context)

        layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = viewAdapter
    }

}
