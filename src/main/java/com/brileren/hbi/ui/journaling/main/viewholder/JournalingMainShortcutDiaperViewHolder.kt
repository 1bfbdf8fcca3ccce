/*
 * Binds the diaper shortcut tile: it wires the click, sets a green circle icon and the title, and
 * then fills detail and value from the row's diaper data, or falls back to the base empty state.
 */
package com.brileren.hbi.ui.journaling.main.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import com.brileren.hbi.R
import com.brileren.hbi.ui.journaling.main.model.JournalingMainBaseItem
import com.brileren.hbi.ui.journaling.main.model.JournalingMainShortcutDiaperItem
import com.brileren.hbi.utils.JournalTypeUtils

class JournalingMainShortcutDiaperViewHolder(itemView: View, onItemClick: (JournalingMainBaseItem) -> Unit) :
    JournalingMainShortcutBaseViewHolder(itemView, onItemClick) {

    fun bindItem(item: JournalingMainShortcutDiaperItem) {
        super.bindClick(item)

        iconView.background = ContextCompat.getDrawable(itemView.context, R.drawable.circle_green)
        iconView.setImageResource(R.drawable.ic_diaper_handle)

        val journalTypeDiaper = item.diaperItem

        titleView.text = itemView.context.getString(R.string.dashboard_diapers)

        if (journalTypeDiaper.isEmpty) {
            bindEmpty(journalTypeDiaper)
        } else {
            // Detail shows the name resource of the diaper type, and value shows the entry time as
            // formatted by JournalTypeUtils.convert.
            detailView.text = itemView.context.getString(journalTypeDiaper.typeNameRes)
            valueView.text =
                JournalTypeUtils.convert(itemView.context, journalTypeDiaper.time)
        }
    }
}
