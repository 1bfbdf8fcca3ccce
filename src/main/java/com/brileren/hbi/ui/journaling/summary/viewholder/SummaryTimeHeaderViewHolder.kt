package com.brileren.hbi.ui.journaling.summary.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The day header row of a summary list. */
class SummaryTimeHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
