/*
 * Binds the daily overview row: it passes the row's overview data to the JournalDayOverview view
 * and routes taps on that view to the adapter's onItemClick.
 */
package com.brileren.hbi.ui.journaling.main.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.ui.journal.JournalDayOverview
import com.brileren.hbi.ui.journaling.main.model.JournalingMainBaseItem
import com.brileren.hbi.ui.journaling.main.model.JournalingMainDailyOverviewItem

class JournalingMainDailyOverviewViewHolder(
    itemView: View,
    private val onItemClick: (JournalingMainBaseItem) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    fun bindItem(item: JournalingMainBaseItem) {
        val dailyOverview =
            (item as JournalingMainDailyOverviewItem).dailyOverviewItem
        // With no overview data yet, the view keeps whatever it last showed, but the click
        // listener below is still set for this item.
        if (dailyOverview != null) {
            itemView.findViewById<JournalDayOverview>(R.id.dailyOverview)
                .bindDailyOverviewItem(dailyOverview)
        }
        itemView.findViewById<JournalDayOverview>(R.id.dailyOverview).setRootViewClickListener {
            onItemClick(item)
        }
    }
}
