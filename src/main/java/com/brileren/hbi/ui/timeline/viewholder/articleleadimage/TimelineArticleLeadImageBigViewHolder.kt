/*
 * Binds a timeline article with a lead image into the big card layout. This subclass only says
 * which views of the inflated layout the shared base class fills. setValues gives the item to the
 * layout's data binding first, then lets the base class write texts, image, bookmark state and
 * click listeners.
 */
package com.brileren.hbi.ui.timeline.viewholder.articleleadimage

import android.widget.ImageView
import android.widget.TextView
import com.brileren.hbi.R
import com.brileren.hbi.databinding.TimelineAdapterArticleWithLeadImageBigBinding
import com.brileren.hbi.ui.timeline.item.TimelineArticleLeadImageItem
import com.brileren.hbi.utils.ErrorCallback

class TimelineArticleLeadImageBigViewHolder(
    private val binding: TimelineAdapterArticleWithLeadImageBigBinding,
    onItemClick: (item: TimelineArticleLeadImageItem) -> Unit,
    onBookmarkClick: (item: TimelineArticleLeadImageItem, callback: ErrorCallback) -> Unit
) : TimelineArticleLeadImageViewHolderBase(binding.root, onItemClick, onBookmarkClick) {
    /**
     * Each of these getters runs findViewById on every access instead of caching the view.
     */
    override val headlineView: TextView
        get() = itemView.findViewById(R.id.article_lead_image_headline)
    override val subtitleView: TextView
        get() = itemView.findViewById(R.id.article_lead_image_subtitle)
    override val titleView: TextView
        get() = itemView.findViewById(R.id.article_lead_image_title)
    override val imageView: ImageView
        get() = itemView.findViewById(R.id.article_lead_image_img)
    override val bookmarkView: ImageView
        get() = itemView.findViewById(R.id.article_lead_image_bookmark_btn)

    override fun setValues(item: TimelineArticleLeadImageItem) {
        binding.setItem(item)
        super.setValues(item)
    }
}
