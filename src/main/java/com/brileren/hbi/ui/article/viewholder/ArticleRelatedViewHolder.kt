/*
 * Binds one related-article row. It fills the title, the upper-cased category and an optional
 * upper-cased subtitle, loads the thumbnail, and sets the bookmark icon from item.bookmarked. A
 * tap on the icon flips it at once to the opposite of the stored state, then calls onBookmarkClick
 * with an ErrorCallback that resets the icon to whatever item.bookmarked holds when an error
 * arrives. The child views are looked up once per holder. Listeners are set again on every bind,
 * so a recycled row acts on its newest item.
 */
package com.brileren.hbi.ui.article.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.ui.timeline.item.TimelineArticleLeadImageItem
import com.brileren.hbi.utils.ErrorCallback
import com.brileren.hbi.utils.loadThumbnail
import com.hbi.core.HbiError
import java.util.Locale

class ArticleRelatedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val thumbnail: ImageView = itemView.findViewById(R.id.image_view_thumbnail)
    private val titleView: TextView = itemView.findViewById(R.id.text_view_title)
    private val categoryView: TextView = itemView.findViewById(R.id.text_view_category)
    private val sourceView: TextView = itemView.findViewById(R.id.text_view_source)
    private val bookmarkIcon: ImageView = itemView.findViewById(R.id.icon_bookmark)

    /**
     * Maps true to the filled icon and false to the default icon. Only the drawable changes here;
     * item.bookmarked is left untouched.
     */
    fun setBookmarkState(bookmarkState: Boolean) {
        bookmarkIcon.setImageResource(
            when (bookmarkState) {
                true -> R.drawable.icon_bookmark_filled
                false -> R.drawable.icon_bookmark_default
            }
        )
    }

    fun setValues(
        item: TimelineArticleLeadImageItem,
        onItemClick: (TimelineArticleLeadImageItem) -> Unit,
        onBookmarkClick: (TimelineArticleLeadImageItem, ErrorCallback) -> Unit,
    ) {
        when (item.bookmarked.value) {
            true -> bookmarkIcon.setImageResource(R.drawable.icon_bookmark_filled)
            false -> bookmarkIcon.setImageResource(R.drawable.icon_bookmark_default)
        }

        titleView.text = item.title
        // Locale.ROOT keeps the upper-casing independent of the device language. A Turkish locale,
        // for example, would map "i" to a dotted capital.
        categoryView.text = item.category.uppercase(Locale.ROOT)
        // An empty subtitle hides the view with GONE so it takes no space. VISIBLE is set again in
        // the other branch because a recycled holder may still be hidden from an earlier item.
        if (item.subtitle.isEmpty()) {
            sourceView.visibility = View.GONE
        } else {
            sourceView.text = item.subtitle.uppercase(Locale.ROOT)
            sourceView.visibility = View.VISIBLE
        }

        itemView.setOnClickListener {
            onItemClick(item)
        }

        loadThumbnail(
            imageView = thumbnail,
            imageURL = item.imageUrl,
        )

        bookmarkIcon.setOnClickListener {
            // The icon is updated before the request result is known.
            setBookmarkState(!item.bookmarked.value)
            // on failure, revert the icon to the stored bookmark state
            onBookmarkClick(item, object : ErrorCallback {
                override fun onError(error: HbiError) {
                    // The stored value is read when the error arrives, not when the tap happened.
                    setBookmarkState(item.bookmarked.value)
                }
            })
        }

        itemView.setOnClickListener {
            onItemClick(item)
        }
    }
}
