/*
 * Base holder for journal cards. It finds the card, the icon and three text views once, and sends
 * card clicks to onItemClick. A subclass calls bind to get placeholder labels, or it calls
 * bindClickListener and then fills the views itself. In either case a click passes the bound item
 * on only when that item is non-null.
 */
package com.brileren.hbi.ui.journal.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.ui.journal.item.JournalTypeBaseItem
import com.hbi.core.TagInterface

/**
 * The views are found when the holder is built, so the inflated layout must contain all five ids.
 */
open class JournalTypeBaseViewHolder(
    itemView: View,
    val onItemClick: (item: JournalTypeBaseItem) -> Unit
) : RecyclerView.ViewHolder(itemView), TagInterface {

    // UI Elements
    val cardView: CardView = itemView.findViewById(R.id.cardView)
    val iconView: ImageView = itemView.findViewById(R.id.iconView)
    val titleView: TextView = itemView.findViewById(R.id.titleView)
    val valueView: TextView = itemView.findViewById(R.id.valueView)
    val subtitleView: TextView = itemView.findViewById(R.id.subtitleView)

    /**
     * Sets the click listener and fills the views with their default labels.
     */
    open fun bind(item: JournalTypeBaseItem?) {
        itemView.setOnClickListener {
            onBindClick(item, this@JournalTypeBaseViewHolder, it)
        }

        // bindClickListener does not write these placeholders. The typed bind methods in the
        // subclasses therefore overwrite title, subtitle and value themselves.
        titleView.text = itemView.context.getString(R.string.hour)
        subtitleView.text = itemView.context.getString(R.string.tap_to_edit)
        valueView.text = itemView.context.getString(R.string.minutes)
    }

    /**
     * Sets a click listener that passes the item to onItemClick.
     * */
    open fun bindClickListener(item: JournalTypeBaseItem?) {
        // setOnClickListener replaces whatever listener bind installed, so a recycled holder
        // reacts only to the most recent binding.
        itemView.setOnClickListener {
            onSelectionClick(item, this@JournalTypeBaseViewHolder, it)
        }
    }

    private fun onBindClick(
        item: JournalTypeBaseItem?,
        holder: JournalTypeBaseViewHolder,
        view: View
    ) {
        item?.let {
            holder.onItemClick(it)
        }
    }

    private fun onSelectionClick(
        item: JournalTypeBaseItem?,
        holder: JournalTypeBaseViewHolder,
        view: View
    ) {
        item?.let {
            holder.onItemClick(it)
        }
    }
}
