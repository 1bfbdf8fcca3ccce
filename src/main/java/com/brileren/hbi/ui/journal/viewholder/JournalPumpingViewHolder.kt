/*
 * Shows one pumping journal entry in a card with the pumping icon and pumping color. bind shows
 * the base placeholder labels, while bindPumpingItem writes the title, the left and right amounts
 * as one line, and the formatted time.
 */
package com.brileren.hbi.ui.journal.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import com.brileren.hbi.R
import com.brileren.hbi.ui.journal.item.JournalPumpingItem
import com.brileren.hbi.ui.journal.item.JournalTypeBaseItem
import com.brileren.hbi.utils.JournalTypeUtils

class JournalPumpingViewHolder(
    itemView: View,
    onItemClick: (item: JournalTypeBaseItem) -> Unit
) : JournalTypeBaseViewHolder(itemView, onItemClick = onItemClick) {

    private fun applyStyle() {
        iconView.setImageResource(R.drawable.pumping_icon)
        cardView.setCardBackgroundColor(
            ContextCompat.getColor(itemView.context, R.color.color_pumping_card)
        )
    }

    override fun bind(item: JournalTypeBaseItem?) {
        super.bind(item = item)
        applyStyle()
    }

    /**
     * With a null item all texts are cleared and clicks are ignored. The listener set here
     * replaces any listener left by bind on a recycled holder.
     */
    fun bindPumpingItem(item: JournalPumpingItem?) {
        super.bindClickListener(item = item)
        applyStyle()
        titleView.text = item?.let {
            itemView.context.getString(it.titleRes)
        }
        // Both side amounts go into one call, so formatPumping decides how they are combined into
        // the subtitle.
        subtitleView.text = item?.let {
            JournalTypeUtils.formatPumping(
                itemView.context,
                it.leftAmount,
                it.rightAmount
            )
        }
        valueView.text = item?.let {
            JournalTypeUtils.formatTime(
                itemView.context,
                it.timestamp
            )
        }
    }
}
