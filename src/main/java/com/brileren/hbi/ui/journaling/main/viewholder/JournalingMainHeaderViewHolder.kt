/*
 * Binds the header row: it sets the title text, gives the container a BabyPhotoView on the first
 * bind, and then shows or hides the container and loads the baby photo according to the row's
 * title and position.
 */
package com.brileren.hbi.ui.journaling.main.viewholder

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.networking.model.CommonDataBaby
import com.brileren.hbi.ui.babyprofile.view.BabyPhotoView
import com.brileren.hbi.ui.journaling.main.model.JournalingMainHeaderItem
import com.brileren.hbi.utils.ImageUtils
import com.brileren.hbi.utils.loadBabyPhoto

class JournalingMainHeaderViewHolder(
    itemView: View,
    private val imageUtils: ImageUtils,
    private val commonDataBaby: CommonDataBaby,
    private val onBabyPhotoClick: () -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.headerTitle)
    private val container: RelativeLayout = itemView.findViewById(R.id.container)
    var photoView: BabyPhotoView? = null

    /**
     * The BabyPhotoView is created and added once, on the first bind, and updatePhoto then loads
     * into it.
     */
    fun bindItem(item: JournalingMainHeaderItem, position: Int) {
        titleView.text = item.headerText

        if (photoView == null) {
            val view = BabyPhotoView(itemView.context, onBabyPhotoClick)
            photoView = view
            container.addView(view)
        }

        updatePhoto(item, position)
    }

    fun updatePhoto(item: JournalingMainHeaderItem, position: Int) {
        // The photo shows when the title is non-empty or the row is at position 0 or lower; for
        // example, position 0 with an empty title shows it, while position 3 with an empty title
        // hides the container.
        if (item.title.isNotEmpty()
                || position <= 0
        ) {
            // Requires the baby data to be loaded, since a null value throws here.
            val babyId = commonDataBaby.babyData.value!!.id
            container.visibility = View.VISIBLE
            photoView?.loadBabyPhoto(item.title, babyId, imageUtils)
        } else {
            container.visibility = View.GONE
        }
    }
}
