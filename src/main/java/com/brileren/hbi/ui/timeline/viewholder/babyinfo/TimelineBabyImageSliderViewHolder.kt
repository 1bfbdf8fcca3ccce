/*
 * Holds one page of the baby image slider. The image view is looked up once at construction, and
 * loadImage passes the URL to the loadImageUrl extension.
 */
package com.brileren.hbi.ui.timeline.viewholder.babyinfo

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.utils.loadImageUrl

class TimelineBabyImageSliderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imageView: ImageView = itemView.findViewById(R.id.baby_info_single_img)

    fun loadImage(imageUrl: String) {
        imageView.loadImageUrl(imageUrl)
    }
}
