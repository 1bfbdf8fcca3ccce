/*
 * Binds a date header by putting the header text into two labels and showing the baby photo in a
 * view built on the first bind. Which label shows depends on the image: with an imageId, the photo
 * card and primary label show. Without one, only the secondary label shows.
 */
package com.brileren.hbi.ui.timeline.viewholder

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.ui.babyprofile.view.BabyPhotoView
import com.brileren.hbi.ui.timeline.item.TimelineHeaderItem
import com.brileren.hbi.utils.ImageUtils
import com.brileren.hbi.utils.loadBabyPhoto

class TimelineHeaderViewHolder(
    itemView: View,
    private val imageUtils: ImageUtils,
    private val babyId: String,
    private val onBabyProfileClick: () -> Unit
) :
    RecyclerView.ViewHolder(itemView) {

    private val primaryText: TextView = itemView.findViewById(R.id.date_sub)
    private val secondaryText: TextView = itemView.findViewById(R.id.inactive_date_sub)
    private val photoContainer: RelativeLayout = itemView.findViewById(R.id.date_card)
    private val photoHolder: RelativeLayout = itemView.findViewById(R.id.date_image)

    /**
     * Kept across rebinds so that a recycled holder does not add extra photo views to photoHolder.
     */
    private var babyPhotoView: BabyPhotoView? = null


    fun bind(item: TimelineHeaderItem, position: Int) {
        primaryText.text = item.headerText
        secondaryText.text = item.headerText

        // The photo view is created once, before the photo loads into it.
        if (babyPhotoView == null) {
            babyPhotoView = BabyPhotoView(itemView.context, onBabyProfileClick)
            photoHolder.addView(babyPhotoView)
        }
        updatePhoto(item, position)
    }

    private fun updatePhoto(item: TimelineHeaderItem, position: Int) {
        // A negative position shows the photo card even with an empty imageId; for example,
        // position -1 with "" takes the else branch.
        if (item.imageId.isEmpty() && position >= 0) {
            photoContainer.visibility = View.GONE
            primaryText.visibility = View.GONE
            secondaryText.visibility = View.VISIBLE
        } else {

            // Both branches set all three visibilities, because a recycled holder may still hold
            // the state of its previous item.
            photoContainer.visibility = View.VISIBLE

            babyPhotoView?.let {
                it.loadBabyPhoto(item.imageId, babyId, imageUtils)
            }

            primaryText.visibility = View.VISIBLE
            secondaryText.visibility = View.GONE
        }
    }
}
