package com.brileren.hbi.ui.timeline.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row shown for an item of an unknown view type: an empty line, bound to nothing. */
class TimelineDefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
