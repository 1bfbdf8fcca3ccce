/*
 * Shows one country row: bind writes the country name, shows the check mark only when the item is
 * selected and shows the divider as the adapter decided. Taps pass the item itself to the click
 * callback.
 */
package com.brileren.hbi.settingsFeature.ui.about.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.settingsFeature.ui.about.model.CountryPresentationItem

class CountryChangeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val titleView = itemView.findViewById<TextView>(R.id.title_view)
    val checkView = itemView.findViewById<ImageView>(R.id.check_view)
    val dividerView = itemView.findViewById<View>(R.id.divider_view)

    fun bind(item: CountryPresentationItem, onItemClick: (CountryPresentationItem) -> Unit) {
        titleView.text = item.country.name

        if (item.isSelected) {
            checkView.visibility = View.VISIBLE
        } else {
            checkView.visibility = View.INVISIBLE
        }

        if (item.isDividerVisible) {
            dividerView.visibility = View.VISIBLE
        } else {
            dividerView.visibility = View.INVISIBLE
        }

        // The listener is replaced on each bind, so a recycled row reports the item it now shows.
        itemView.setOnClickListener { onItemClick(item) }
    }
}
