/*
 * Supplies the small card layout's views to the shared lead-image base class, which does all the
 * binding work. It does not override setValues, unlike the big holder, so the data-binding object
 * never receives the item and only its root view is used.
 */
package com.brileren.hbi.ui.timeline.viewholder.articleleadimage

import android.widget.ImageView
import android.widget.TextView
import com.brileren.hbi.R
import com.brileren.hbi.databinding.TimelineAdapterArticleWithLeadImageSmallBinding
import com.brileren.hbi.ui.timeline.item.TimelineArticleLeadImageItem
import com.brileren.hbi.utils.ErrorCallback

// small articles view with lead image
class TimelineArticleLeadImageSmallViewHolder(
    private val binding: TimelineAdapterArticleWithLeadImageSmallBinding,
    onItemClick: (item: TimelineArticleLeadImageItem) -> Unit,
    onBookmarkClick: (item: TimelineArticleLeadImageItem, callback: ErrorCallback) -> Unit
) : TimelineArticleLeadImageViewHolderBase(binding.root, onItemClick, onBookmarkClick) {
    override val headlineView: TextView
        get() = itemView.findViewById(R.id.article_lead_image_small_headline)
    /**
     * This uses the same id as the big holder, so the small layout must also contain a view with
     * this id.
     */
    override val subtitleView: TextView
        get() = itemView.findViewById(R.id.article_lead_image_subtitle)
    override val titleView: TextView
        get() = itemView.findViewById(R.id.article_lead_image_small_title)
    override val imageView: ImageView
        get() = itemView.findViewById(R.id.article_lead_image_small_img)
    override val bookmarkView: ImageView
        get() = itemView.findViewById(R.id.article_lead_image_small_bookmark_btn)
}
