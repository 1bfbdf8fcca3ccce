/*
 * Shows one sleeping journal entry in a card with the sleeping icon and sleeping color. bind shows
 * the base placeholder labels, while bindSleepingItem writes the title, the stored duration and
 * the formatted time.
 */
package com.brileren.hbi.ui.journal.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import com.brileren.hbi.R
import com.brileren.hbi.ui.journal.item.JournalSleepingItem
import com.brileren.hbi.ui.journal.item.JournalTypeBaseItem
import com.brileren.hbi.utils.JournalTypeUtils

class JournalSleepingViewHolder(
    itemView: View,
    onItemClick: (item: JournalTypeBaseItem) -> Unit
) : JournalTypeBaseViewHolder(itemView, onItemClick = onItemClick) {

    private fun applyStyle() {
        iconView.setImageResource(R.drawable.sleeping_icon)
        cardView.setCardBackgroundColor(
            ContextCompat.getColor(itemView.context, R.color.color_sleeping_card)
        )
    }

    override fun bind(item: JournalTypeBaseItem?) {
        super.bind(item = item)
        applyStyle()
    }

    /**
     * With a null item all texts are cleared and clicks are ignored. The listener set here
     * replaces any listener left by bind.
     */
    fun bindSleepingItem(item: JournalSleepingItem?) {
        super.bindClickListener(item = item)
        applyStyle()
        titleView.text = item?.let {
            itemView.context.getString(it.titleRes)
        }
        // The duration is shown exactly as held on the item, with no formatting or resource
        // lookup.
        subtitleView.text = item?.duration
        valueView.text = item?.let {
            JournalTypeUtils.formatTime(
                itemView.context,
                it.timestamp
            )
        }
    }
}
