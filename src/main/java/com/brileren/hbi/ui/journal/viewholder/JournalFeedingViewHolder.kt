/*
 * Shows one feeding journal entry in a card with the bottle icon and feeding color. bind shows the
 * base placeholder labels, and bindFeedingItem shows the item's own values, with the style applied
 * after either one.
 */
package com.brileren.hbi.ui.journal.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import com.brileren.hbi.R
import com.brileren.hbi.ui.journal.item.JournalFeedingItem
import com.brileren.hbi.ui.journal.item.JournalTypeBaseItem
import com.brileren.hbi.utils.JournalTypeUtils

class JournalFeedingViewHolder(
    itemView: View,
    onItemClick: (item: JournalTypeBaseItem) -> Unit
) : JournalTypeBaseViewHolder(itemView, onItemClick = onItemClick) {

    private fun applyStyle() {
        iconView.setImageResource(R.drawable.bottle_icon)
        cardView.setCardBackgroundColor(
            ContextCompat.getColor(itemView.context, R.color.color_feeding_card)
        )
    }

    override fun bind(item: JournalTypeBaseItem?) {
        super.bind(item = item)
        applyStyle()
    }

    /**
     * Sets only the base click listener, not the placeholder labels, because all three text views
     * are written below.
     */
    fun bindFeedingItem(item: JournalFeedingItem?) {
        super.bindClickListener(item = item)
        applyStyle()
        titleView.text = item?.let {
            itemView.context.getString(it.titleRes)
        }
        // The detail is shown as stored on the item, with no resource lookup, and a null item
        // clears it.
        subtitleView.text = item?.detail
        valueView.text = item?.let {
            JournalTypeUtils.formatTime(
                itemView.context,
                it.timestamp
            )
        }
    }
}
