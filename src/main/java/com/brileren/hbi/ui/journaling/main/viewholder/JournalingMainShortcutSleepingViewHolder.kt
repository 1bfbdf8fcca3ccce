/*
 * Fills one sleeping shortcut card. The shared base setup runs first, then the sleep icon and the
 * title. It differs from the other shortcuts in two ways: whether the default content is used also
 * depends on the entry's start time, and the secondary line depends on the entry's end time. The
 * extra constructor context is used only to look up the in-progress label.
 */
package com.brileren.hbi.ui.journaling.main.viewholder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.brileren.hbi.R
import com.brileren.hbi.ui.journaling.main.model.JournalingMainBaseItem
import com.brileren.hbi.ui.journaling.main.model.JournalingMainShortcutSleepingItem
import com.brileren.hbi.utils.JournalTypeUtils

class JournalingMainShortcutSleepingViewHolder(
    val context: Context,
    itemView: View,
    onItemClick: (JournalingMainBaseItem) -> Unit,
) : JournalingMainShortcutBaseViewHolder(
    itemView = itemView,
    onItemClick = onItemClick,
) {
    /**
     * The primary line uses the item's ready-made duration text rather than a formatter call.
     */
    fun bind(item: JournalingMainShortcutSleepingItem) {
        bindCommon(item)
        iconView().apply {
            background = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.sleep_icon_bg
            )
            setImageResource(R.drawable.sleep_icon)
        }

        val journalItem = item.journalItem

        titleView().text = itemView.context.getString(journalItem.titleRes)

        // Default content is used only when the entry is flagged empty and also has no start time.
        // An entry flagged empty that does have a start time still takes the detail branch and
        // shows its duration text.
        if (
            journalItem.isEmpty &&
            journalItem.entry.startTime == null
        ) {
            bindDefault(journalItem)
        } else {
            primaryDetailView().text =
                journalItem.durationText

            // Without an end time a fixed label is shown instead of the entry time
            secondaryDetailView().text =
                if (journalItem.entry.endTime == null) {
                    context.getString(R.string.sleep_in_progress_label)
                } else {
                    JournalTypeUtils.formatTimestamp(itemView.context, journalItem.timestamp)
                }
        }
    }
}
