/*
 * Turns the view model's flat row list into RecyclerView rows. getItemViewType uses each item's
 * own viewType, except for lead-image articles: the first article in the list is big and the rest
 * are small. onCreateViewHolder maps each type to a holder with its callbacks, and
 * onBindViewHolder casts the item at the position to the type that holder expects. An unknown type
 * gets a blank spacer row. Setting items replaces the list and redraws every row.
 */
package com.brileren.hbi.ui.timeline.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.databinding.TimelineAdapterArticleWithLeadImageBigBinding
import com.brileren.hbi.databinding.TimelineAdapterArticleWithLeadImageSmallBinding
import com.brileren.hbi.databinding.TimelineAdapterBabyBirthdayNotSetBinding
import com.brileren.hbi.databinding.TimelineAdapterBabyInfoItemBinding
import com.brileren.hbi.databinding.TimelineAdapterJournalTypeItemBinding
import com.brileren.hbi.ui.journal.item.JournalTypeBaseItem
import com.brileren.hbi.ui.timeline.item.TimelineJournalTypeItem
import com.brileren.hbi.ui.timeline.viewholder.journaltype.TimelineJournalTypeViewHolder
import com.brileren.hbi.ui.timeline.item.TimelineArticleLeadImageItem
import com.brileren.hbi.ui.timeline.item.TimelineBabyBirthdayNotSetItem
import com.brileren.hbi.ui.timeline.item.TimelineBabyInfoItem
import com.brileren.hbi.ui.timeline.item.TimelineBaseItem
import com.brileren.hbi.ui.timeline.item.TimelineHeaderItem
import com.brileren.hbi.ui.timeline.viewholder.TimelineBabyBirthdayNotSetViewHolder
import com.brileren.hbi.ui.timeline.viewholder.TimelineHeaderViewHolder
import com.brileren.hbi.ui.timeline.viewholder.articleleadimage.TimelineArticleLeadImageBigViewHolder
import com.brileren.hbi.ui.timeline.viewholder.articleleadimage.TimelineArticleLeadImageSmallViewHolder
import com.brileren.hbi.ui.timeline.viewholder.babyinfo.TimelineBabyInfoViewHolder
import com.brileren.hbi.utils.ErrorCallback
import com.brileren.hbi.utils.ImageUtils

/**
 * The timeline's rows: each item's view type picks its view holder. The header row holds the
 * filter and saved buttons, the journal-types row the baby's journals; the first article is a big card, the others small ones.
 */
class TimelineAdapter(
    private val imageUtils: ImageUtils,
    private val babyId: () -> String,
    private val onBabyProfileClick: () -> Unit,
    private val onItemClick: (TimelineArticleLeadImageItem) -> Unit,
    private val onBookmarkClick: (TimelineArticleLeadImageItem, ErrorCallback) -> Unit,
    private val onJournalItemClick: ((JournalTypeBaseItem) -> Unit)?,
    private val filterButtons: @Composable () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * notifyDataSetChanged rebinds every row, with no diff or animation. The big or small choice
     * depends on the whole list, so a full rebind keeps it correct when the first article changes.
     */
    var items: List<TimelineBaseItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    /**
     * For example, in rows [header, info, A, B], A is the first article and gets 100 (big), and B
     * gets 101 (small). Each article lookup scans the list from its start.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is TimelineArticleLeadImageItem ->
            if (items.firstOrNull { it is TimelineArticleLeadImageItem } === item) VIEW_TYPE_ARTICLE_BIG else VIEW_TYPE_ARTICLE_SMALL
        else -> item.viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TimelineBaseItem.VIEW_TYPE_HEADER -> {
                val view = inflater.inflate(R.layout.timeline_adapter_header, parent, false)
                // The header's Compose content is set once, when the holder is created, and is not
                // reset on rebinding. The filter buttons stay current through the Compose state
                // they read.
                view.findViewById<ComposeView>(R.id.timeline_filter_buttons).setContent { filterButtons() }
                // babyId() is read once here, when the header holder is created, not on each bind.
                TimelineHeaderViewHolder(view, imageUtils, babyId(), onBabyProfileClick)
            }
            TimelineBaseItem.VIEW_TYPE_TIMELINE_BABY_INFO ->
                TimelineBabyInfoViewHolder(TimelineAdapterBabyInfoItemBinding.inflate(inflater, parent, false).root)
            TimelineBaseItem.VIEW_TYPE_JOURNALS_ITEM ->
                TimelineJournalTypeViewHolder(TimelineAdapterJournalTypeItemBinding.inflate(inflater, parent, false).root, onJournalItemClick)
            TimelineBaseItem.VIEW_TYPE_BABY_BIRTHDATE_NOT_SET ->
                TimelineBabyBirthdayNotSetViewHolder(TimelineAdapterBabyBirthdayNotSetBinding.inflate(inflater, parent, false).root, onBabyProfileClick)
            VIEW_TYPE_ARTICLE_BIG -> TimelineArticleLeadImageBigViewHolder(
                TimelineAdapterArticleWithLeadImageBigBinding.inflate(inflater, parent, false), onItemClick, onBookmarkClick)
            VIEW_TYPE_ARTICLE_SMALL -> TimelineArticleLeadImageSmallViewHolder(
                TimelineAdapterArticleWithLeadImageSmallBinding.inflate(inflater, parent, false), onItemClick, onBookmarkClick)
            // The dummy row (TimelineDummyItem): an empty space after the last article.
            else -> object : RecyclerView.ViewHolder(View(parent.context).apply {
                // A full-width blank view whose height is the button_size_home dimension.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.resources.getDimensionPixelSize(R.dimen.button_size_home))
            }) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of other types, such as the spacer, get no binding. Each cast relies on the view
        // type chosen for the position matching the item there.
        when (holder) {
            is TimelineHeaderViewHolder -> holder.bind(items[position] as TimelineHeaderItem, position)
            is TimelineBabyInfoViewHolder -> holder.bind(items[position] as TimelineBabyInfoItem)
            is TimelineJournalTypeViewHolder -> holder.setValues(items[position] as TimelineJournalTypeItem)
            is TimelineBabyBirthdayNotSetViewHolder -> holder.bind(items[position] as TimelineBabyBirthdayNotSetItem)
            is TimelineArticleLeadImageBigViewHolder -> holder.setValues(items[position] as TimelineArticleLeadImageItem)
            is TimelineArticleLeadImageSmallViewHolder -> holder.setValues(items[position] as TimelineArticleLeadImageItem)
        }
    }

    companion object {
        /**
         * Article types are set here rather than taken from the item, because big or small depends
         * on the item's place in the list.
         */
        const val VIEW_TYPE_ARTICLE_BIG = 100
        const val VIEW_TYPE_ARTICLE_SMALL = 101
    }
}
