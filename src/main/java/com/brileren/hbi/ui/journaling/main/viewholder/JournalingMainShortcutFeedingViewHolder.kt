/*
 * Binds the feeding shortcut tile in the same way as the other shortcuts, with a purple icon, but
 * first checks the stored feeding timer for this baby so that an active timer overrides the usual
 * display.
 */
package com.brileren.hbi.ui.journaling.main.viewholder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.brileren.hbi.R
import com.brileren.hbi.networking.model.CommonDataBaby
import com.brileren.hbi.ui.journaling.main.model.JournalingMainBaseItem
import com.brileren.hbi.ui.journaling.main.model.JournalingMainShortcutFeedingItem
import com.brileren.hbi.utils.JournalTypeUtils
import com.hbi.core.Preferences

class JournalingMainShortcutFeedingViewHolder(
    private val context: Context,
    private val commonDataBaby: CommonDataBaby,
    itemView: View,
    onItemClick: (JournalingMainBaseItem) -> Unit
) : JournalingMainShortcutBaseViewHolder(itemView, onItemClick) {

    fun bindItem(item: JournalingMainShortcutFeedingItem) {
        super.bindClick(item)

        iconView.background = ContextCompat.getDrawable(itemView.context, R.drawable.circle_purple)
        iconView.setImageResource(R.drawable.ic_feeding_customize)

        val journalTypeFeeding = item.feedingItem

        titleView.text = itemView.context.getString(R.string.dashboard_feedings)

        // A running feeding timer is shown as in progress
        if(Preferences.getFeedingTimerStart(commonDataBaby.babyId) != -1L){
            // This branch is taken whenever the stored timer start for the baby is anything other
            // than -1L, and because it comes before the empty check, an empty feeding item still
            // shows as in progress.
            valueView.text = context.getString(R.string.in_progress)
            detailView.text = item.feedingItem.detailText
        } else if (journalTypeFeeding.isEmpty) {
            bindEmpty(journalTypeFeeding)
        } else {
            // Both this branch and the timer branch take the detail from the feeding item's
            // detailText rather than from a type name resource.
            detailView.text = item.feedingItem.detailText
            valueView.text =
                JournalTypeUtils.convert(itemView.context, journalTypeFeeding.time)
        }
    }
}
