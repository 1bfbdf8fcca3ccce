/*
 * Fills one measurements shortcut card in the journaling main list. The shared base setup runs
 * first, then a fixed icon and background and the title from the entry's string resource. After
 * that the card shows either the base default content or the formatted measurement and time.
 * Nothing is kept between calls, so a recycled holder is fully rewritten on each bind.
 */
package com.brileren.hbi.ui.journaling.main.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import com.brileren.hbi.R
import com.brileren.hbi.ui.journaling.main.model.JournalingMainBaseItem
import com.brileren.hbi.ui.journaling.main.model.JournalingMainShortcutMeasurementsItem
import com.brileren.hbi.utils.JournalTypeUtils

class JournalingMainShortcutMeasurementsViewHolder(
    itemView: View,
    onItemClick: (JournalingMainBaseItem) -> Unit,
) : JournalingMainShortcutBaseViewHolder(
    itemView = itemView,
    onItemClick = onItemClick,
) {
    /**
     * Every call sets the icon, background and title again, so a recycled view never keeps
     * drawables or text from an earlier item.
     */
    fun bind(item: JournalingMainShortcutMeasurementsItem) {
        bindCommon(item)
        iconView().apply {
            background = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.measure_shortcut_icon_bg
            )
            setImageResource(R.drawable.measurement_line_icon)
        }

        val journalItem = item.journalItem

        titleView().text = itemView.context.getString(journalItem.titleRes)

        // An empty entry is handed to the base class's default binding. Otherwise, weight and
        // height are formatted together into the primary line and the entry's timestamp into the
        // secondary line.
        if (journalItem.isEmpty) {
            bindDefault(journalItem)
        } else {
            primaryDetailView().text =
                JournalTypeUtils.formatMeasurements(
                    itemView.context,
                    journalItem.weight,
                    journalItem.height,
                )
            secondaryDetailView().text = JournalTypeUtils.formatTimestamp(
                itemView.context,
                journalItem.timestamp
            )
        }
    }
}
