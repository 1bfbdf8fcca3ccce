/*
 * Feeds related-article rows to a RecyclerView from a mutable list that it owns. Each row inflates
 * the same layout into an ArticleRelatedViewHolder. Binding passes the item and both click
 * callbacks to setValues. replaceItems swaps the contents in place and redraws every row.
 */
package com.brileren.hbi.ui.article.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.ui.article.viewholder.ArticleRelatedViewHolder
import com.brileren.hbi.ui.timeline.item.TimelineArticleLeadImageItem
import com.brileren.hbi.utils.ErrorCallback
import com.hbi.core.TagInterface

class ArticleRelatedAdapter(
    private val items: ArrayList<TimelineArticleLeadImageItem>,
    private val onItemClick: (TimelineArticleLeadImageItem) -> Unit,
    private val onBookmarkClick: (TimelineArticleLeadImageItem, ErrorCallback) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TagInterface {

    /**
     * The list passed to the constructor is cleared and refilled. newItems must not be that same
     * list object, because clear would empty it before addAll runs and leave no rows.
     */
    fun replaceItems(newItems: ArrayList<TimelineArticleLeadImageItem>) {
        items.clear()
        items.addAll(newItems)
        // A full refresh rebinds every visible row, since no per-item change ranges are computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_layout_article_lead_image_related, parent, false)
        return ArticleRelatedViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ArticleRelatedViewHolder.
        val viewHolder = holder as ArticleRelatedViewHolder
        val item = items[position]

        viewHolder.setValues(item, onItemClick, onBookmarkClick)
    }

    override fun getItemCount() = items.size
}
