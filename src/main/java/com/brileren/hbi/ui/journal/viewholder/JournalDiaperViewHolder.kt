/*
 * Shows one diaper journal entry in a card with the diaper icon and diaper color. bind shows the
 * base class's placeholder labels, while bindDiaperItem fills the title, detail and time from the
 * item. Both then apply the style, and each call replaces the card's click listener.
 */
package com.brileren.hbi.ui.journal.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import com.brileren.hbi.R
import com.brileren.hbi.ui.journal.item.JournalDiaperItem
import com.brileren.hbi.ui.journal.item.JournalTypeBaseItem
import com.brileren.hbi.utils.JournalTypeUtils

class JournalDiaperViewHolder(
    itemView: View,
    onItemClick: (item: JournalTypeBaseItem) -> Unit
) : JournalTypeBaseViewHolder(itemView, onItemClick = onItemClick) {

    fun applyStyle() {
        iconView.setImageResource(R.drawable.diaper_icon)
        cardView.setCardBackgroundColor(
            ContextCompat.getColor(itemView.context, R.color.color_diaper_card)
        )
    }

    override fun bind(item: JournalTypeBaseItem?) {
        super.bind(item = item)
        applyStyle()
    }

    /**
     * Both texts come from string resources on the item, and the time is formatted by
     * JournalTypeUtils. A null item leaves all three texts empty, and clicks on the card then do
     * nothing.
     */
    fun bindDiaperItem(item: JournalDiaperItem?) {
        super.bindClickListener(item = item)
        applyStyle()
        titleView.text = item?.let {
            itemView.context.getString(it.titleRes)
        }
        subtitleView.text = item?.let {
            itemView.context.getString(it.detailRes)
        }
        valueView.text = item?.let {
            JournalTypeUtils.formatTime(
                itemView.context,
                it.timestamp,
            )
        }
    }
}
