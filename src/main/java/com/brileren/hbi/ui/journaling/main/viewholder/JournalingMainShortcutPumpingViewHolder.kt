/*
 * Fills one pumping shortcut card, following the same steps as the other shortcut holders. The
 * shared base setup runs first, then a fixed pump icon and background and the title from the
 * entry's string resource. Last, either the base default content or the formatted amount, duration
 * and time is shown.
 */
package com.brileren.hbi.ui.journaling.main.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import com.brileren.hbi.R
import com.brileren.hbi.ui.journaling.main.model.JournalingMainBaseItem
import com.brileren.hbi.ui.journaling.main.model.JournalingMainShortcutPumpingItem
import com.brileren.hbi.utils.JournalTypeUtils

class JournalingMainShortcutPumpingViewHolder(
    itemView: View,
    onItemClick: (JournalingMainBaseItem) -> Unit,
) : JournalingMainShortcutBaseViewHolder(
    itemView = itemView,
    onItemClick = onItemClick,
) {
    /**
     * Icon, background and title are reassigned on every bind, which keeps recycled holders from
     * showing an earlier item's content.
     */
    fun bind(item: JournalingMainShortcutPumpingItem) {
        bindCommon(item)
        iconView().apply {
            background =
                ContextCompat.getDrawable(itemView.context, R.drawable.pump_shortcut_icon_bg)
            setImageResource(R.drawable.pumping_icon)
        }

        val journalItem = item.journalItem

        titleView().text = itemView.context.getString(journalItem.titleRes)

        // An empty entry gets the base default content. Otherwise, amount and duration are
        // formatted into the primary line and the timestamp into the secondary line.
        if (journalItem.isEmpty) {
            bindDefault(journalItem)
        } else {
            primaryDetailView().text =
                JournalTypeUtils.formatPumping(
                    itemView.context,
                    journalItem.amount,
                    journalItem.duration
                )
            secondaryDetailView()
                .text = JournalTypeUtils.formatTimestamp(itemView.context, journalItem.timestamp)
        }
    }
}
