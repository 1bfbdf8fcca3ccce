/*
 * Lists a device card's routines by name and hands a tapped routine to clickOnRoutine, which the
 * owner sets; until then taps do nothing.
 */
package com.brileren.hbi.ui.deviceshub.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.communication.retrocloud.model.RetroCloudRoutineModel

/** A device card's routines, one row with the name each. */
class DevicesHubRoutinesAdapter(private val routines: List<RetroCloudRoutineModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var clickOnRoutine: (routine: RetroCloudRoutineModel) -> Unit = {}

    /**
     * The platform layout simple_list_item_1 has a TextView as its root, which is why binding
     * casts itemView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = routines[position].name
        holder.itemView.setOnClickListener { clickOnRoutine(routines[position]) }
    }

    override fun getItemCount() = routines.size
}
