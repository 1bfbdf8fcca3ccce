/*
 * Adapts a list of countries to a RecyclerView. Every row is inflated from one layout into a
 * CountryChangeViewHolder. On bind, the adapter sets the item's divider flag from its position,
 * then hands the item and the shared click callback to the holder.
 */
package com.brileren.hbi.settingsFeature.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.settingsFeature.ui.about.model.CountryPresentationItem
import com.brileren.hbi.settingsFeature.ui.about.viewholder.CountryChangeViewHolder

class CountryChangeAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty until the screen assigns the loaded countries. onItemClick must be assigned before
     * the first bind; reading it first throws UninitializedPropertyAccessException.
     */
    var items = ArrayList<CountryPresentationItem>()
    lateinit var onItemClick: (CountryPresentationItem) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.list_item_country, parent, false)
        return CountryChangeViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a CountryChangeViewHolder.
        val holder = viewHolder as CountryChangeViewHolder
        val newItem = items[position]
        // Only the last row hides its divider: with 3 items, positions 0 and 1 show it and
        // position 2 does not. The flag is written into the stored item itself.
        newItem.isDividerVisible = position != itemCount - 1
        holder.bind(newItem, onItemClick)
    }

}
