/*
 * RecyclerView adapter that shows a fixed list of TuneData rows from one layout and hands the
 * click callback to each view holder it creates.
 */
package com.brileren.hbi.retrocloud.ui.tunepicker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.retrocloud.ui.tunepicker.data.TuneData
import com.brileren.hbi.retrocloud.ui.tunepicker.viewholder.TunePickerViewHolder

class TunePickerAdapter(
    private val tunes: List<TuneData>,
    private val onItemClick: (TuneData) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The cast holds because onCreateViewHolder only ever builds TunePickerViewHolder; position
     * indexes tunes directly.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TunePickerViewHolder).bind(tunes.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so its layout params apply.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.tune_picker_list_item, parent, false)
        return TunePickerViewHolder(itemView, onItemClick)
    }

    override fun getItemCount(): Int {
        return tunes.size
    }
}
