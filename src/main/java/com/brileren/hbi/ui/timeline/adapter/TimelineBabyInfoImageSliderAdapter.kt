/*
 * Shows an array of image strings in a RecyclerView, one row per element. Each row inflates the
 * slider row layout and passes the string at its position to the holder's loadImage.
 */
package com.brileren.hbi.ui.timeline.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.ui.timeline.viewholder.babyinfo.TimelineBabyImageSliderViewHolder

class TimelineBabyInfoImageSliderAdapter(private val imageArray: Array<String>) :
    RecyclerView.Adapter<TimelineBabyImageSliderViewHolder>() {
    override fun onBindViewHolder(holder: TimelineBabyImageSliderViewHolder, position: Int) {
        // position is always below getItemCount, so the array index stays in range.
        holder.loadImage(imageArray[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TimelineBabyImageSliderViewHolder {
        return TimelineBabyImageSliderViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.timeline_baby_image_slider_row_layout,
                parent,
                false
            )
        )
    }

    /**
     * An empty array shows no rows.
     */
    override fun getItemCount(): Int = imageArray.size
}
