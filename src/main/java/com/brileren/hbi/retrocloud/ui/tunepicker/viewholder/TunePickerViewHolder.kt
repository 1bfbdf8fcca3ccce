/*
 * Fills one tune row: the child views are looked up once when the holder is built, and bind sets
 * the title and icon from the tune's resource ids, shows the badge only for a selected tune and
 * sends taps to the callback given at construction.
 */
package com.brileren.hbi.retrocloud.ui.tunepicker.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.retrocloud.ui.tunepicker.data.TuneData

class TunePickerViewHolder(itemView: View, private val onItemClick: (TuneData) -> Unit) :
    RecyclerView.ViewHolder(itemView) {

    val titleView = itemView.findViewById<TextView>(R.id.tune_title)
    val iconView = itemView.findViewById<ImageView>(R.id.tune_icon)
    val badgeView = itemView.findViewById<ImageView>(R.id.tune_badge)

    fun bind(tune: TuneData) {

        titleView.text = itemView.context.getString(tune.titleRes)

        iconView.setImageDrawable(
            itemView.context.getDrawable(tune.iconRes)
        )
        if (tune.isSelected) {
            badgeView.visibility = View.VISIBLE
        } else {
            badgeView.visibility = View.INVISIBLE
        }

        // The listener is set again on every bind, so a recycled row reports the tune it now
        // shows.
        itemView
            .setOnClickListener {
                onItemClick(tune)
            }
    }
}
