/*
 * Shared base for the shortcut tiles: it looks up the icon, title, detail and value views once per
 * holder and offers click wiring and an empty state, which the subclasses call from their own bind
 * methods.
 */
package com.brileren.hbi.ui.journaling.main.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.ui.journal.item.JournalTypeBaseItem
import com.brileren.hbi.ui.journaling.main.model.JournalingMainBaseItem

open class JournalingMainShortcutBaseViewHolder(
    itemView: View,
    private val onItemClick: (JournalingMainBaseItem) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    val iconView: ImageView = itemView.findViewById(R.id.icon)
    val titleView: TextView = itemView.findViewById(R.id.title)
    val detailView: TextView = itemView.findViewById(R.id.detail)
    val valueView: TextView = itemView.findViewById(R.id.value)

    open fun bindClick(item: JournalingMainBaseItem?) {
        // Setting the listener on every bind replaces the one left by the holder's previous item,
        // and a null item gives a tile that ignores taps.
        itemView.setOnClickListener {
            if (item != null) {
                onItemClick(item)
            }
        }
    }

    open fun bindEmpty(item: JournalTypeBaseItem?) {
        detailView.text = itemView.context.getString(R.string.time_notuse)
        // The value is cleared so that a recycled tile does not keep the previous item's reading;
        // the item argument goes unused.
        valueView.text = ""
    }

    // The same members in the form the shortcut holders call them.
    fun bindCommon(item: JournalingMainBaseItem?) = bindClick(item)
    fun iconView() = iconView
    fun titleView() = titleView
    fun primaryDetailView() = detailView
    fun secondaryDetailView() = valueView
    fun bindDefault(item: JournalTypeBaseItem?) = bindEmpty(item)
}
