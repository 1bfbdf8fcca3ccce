/*
 * Fills the routines card: the shared base setup, then a fixed title string.
 */
package com.brileren.hbi.ui.journaling.main.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import com.brileren.hbi.R
import com.brileren.hbi.ui.journaling.main.model.JournalingMainBaseItem

class JournalingRoutinesViewHolder(
    itemView: View,
    onItemClick: (JournalingMainBaseItem) -> Unit,
) : JournalingMainShortcutBaseViewHolder(
    itemView = itemView,
    onItemClick = onItemClick,
) {
    /**
     * Unlike the shortcut holders, this sets no icon or details and takes the generic base item.
     */
    fun bind(item: JournalingMainBaseItem) {
        bindCommon(item)
        titleView().text = ContextCompat.getString(
            titleView().context,
            R.string.routine_entry_title
        )
    }
}
