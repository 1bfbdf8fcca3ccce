/*
 * Fills one article card from a TimelineArticleLeadImageItem and wires its clicks, while
 * subclasses supply the concrete layout's views. setValues must run on every bind because it
 * overwrites all texts, visibility, the image and both listeners, so a recycled holder keeps
 * nothing from its previous item.
 */
package com.brileren.hbi.ui.timeline.viewholder.articleleadimage

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.ui.timeline.item.TimelineArticleLeadImageItem
import com.brileren.hbi.utils.ErrorCallback
import com.brileren.hbi.utils.loadLeadImage
import com.hbi.core.HbiError

abstract class TimelineArticleLeadImageViewHolderBase(
    itemView: View,
    val onItemClick: (item: TimelineArticleLeadImageItem) -> Unit,
    val onBookmarkClick: (item: TimelineArticleLeadImageItem, callback: ErrorCallback) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    abstract val headlineView: TextView
    abstract val subtitleView: TextView
    abstract val titleView: TextView
    abstract val bookmarkView: ImageView
    abstract val imageView: ImageView

    /**
     * True shows the remove-bookmark background and false shows the add-bookmark one.
     */
    private fun setBookmarkBackground(value: Boolean) {
        bookmarkView.setBackgroundResource(if (value) R.drawable.bookmark_remove_bg else R.drawable.bookmark_bg)
    }

    open fun setValues(item: TimelineArticleLeadImageItem) {
        headlineView.text = item.title
        titleView.text = item.category.uppercase()

        // Visibility is set in both branches because a recycled holder may still carry the state
        // of its last item.
        if (item.subtitle.isEmpty()) {
            subtitleView.visibility = View.GONE
        }
        else {
            subtitleView.text = item.subtitle.uppercase()
            subtitleView.visibility = View.VISIBLE
        }

        imageView.loadLeadImage(item.imageUrl)
        setBookmarkBackground(item.bookmarked.value)

        // The toggle is shown before the change is confirmed. With bookmarked false, a tap shows
        // the remove background at once. If the change fails, the error callback repaints from the
        // stored value, still false, and the add background comes back.
        bookmarkView.setOnClickListener {
            setBookmarkBackground(!item.bookmarked.value)
            onBookmarkClick(item, object : ErrorCallback {
                override fun onError(error: HbiError) {
                    // restore the stored bookmark state when the change failed
                    setBookmarkBackground(item.bookmarked.value)
                }
            })
        }

        itemView.setOnClickListener { onItemClick(item) }
    }
}
