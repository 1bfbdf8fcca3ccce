/*
 * Shows one measurements journal entry in a card with the ruler icon and measurements color. bind
 * shows the base placeholder labels, while bindMeasurementsItem writes the title, a combined
 * weight and height line, and the formatted time.
 */
package com.brileren.hbi.ui.journal.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import com.brileren.hbi.R
import com.brileren.hbi.ui.journal.item.JournalMeasurementsItem
import com.brileren.hbi.ui.journal.item.JournalTypeBaseItem
import com.brileren.hbi.utils.JournalTypeUtils

class JournalMeasurementsViewHolder(
    itemView: View,
    onItemClick: (item: JournalTypeBaseItem) -> Unit
) : JournalTypeBaseViewHolder(itemView, onItemClick = onItemClick) {

    private fun applyStyle() {
        iconView.setImageResource(R.drawable.ruler_icon)
        cardView.setCardBackgroundColor(
            ContextCompat.getColor(itemView.context, R.color.color_measurements_card)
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
    fun bindMeasurementsItem(item: JournalMeasurementsItem?) {
        super.bindClickListener(item = item)
        applyStyle()
        titleView.text = item?.let {
            itemView.context.getString(it.titleRes)
        }
        // Weight and height are joined into a single subtitle string by
        // JournalTypeUtils.formatMeasurements.
        subtitleView.text = item?.let {
            JournalTypeUtils.formatMeasurements(
                itemView.context,
                it.weight,
                it.height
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
