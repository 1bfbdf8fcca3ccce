package com.brileren.hbi.utils

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.brileren.hbi.commSdk.reaction.DocumentReactions
import com.brileren.hbi.commSdk.sanity.TextElementType
import com.brileren.hbi.commSdk.utils.SanityChildElementAttributes
import com.google.gson.JsonParser
import com.brileren.hbi.networking.model.reaction.likedislike.ArticleLikeDislikeState
import com.brileren.hbi.ui.timeline.item.TimelineArticleLeadImageItem
import com.brileren.hbi.ui.timeline.item.TimelineBaseItem

/** Helpers for the Sanity articles. */
object SanityUtils {
    /** Sets each article's bookmark and like/dislike from the user's reactions to it. */
    fun applyUserReactions(articles: List<TimelineBaseItem>, reactions: List<DocumentReactions>): List<TimelineBaseItem> {
        val byId = reactions.associateBy { it.id }
        articles.filterIsInstance<TimelineArticleLeadImageItem>().forEach { article ->
            val reaction = byId[article.id]
            article.bookmarked.value = reaction?.bookmarked ?: false
            article.likeDislikeState.value = reaction?.userLikeDislikeState ?: ArticleLikeDislikeState.NONE
        }
        return articles
    }

    /**
     * The pieces of an article's body, from its Sanity portable text ([json], an array of blocks):
     * text blocks and images; pieces of other types are left out.
     */
    fun toTextElements(json: String): List<TextElementType> = JsonParser.parseString(json).asJsonArray.mapNotNull { element ->
        val piece = element.asJsonObject
        when (piece["_type"]?.asString) {
            "block" -> {
                // Links are mark definitions that the spans name by key.
                val links = piece.getAsJsonArray("markDefs")?.associate {
                    it.asJsonObject["_key"].asString to it.asJsonObject.getAsJsonObject("reference")?.get("_ref")?.asString
                }.orEmpty()
                TextElementType.Block(
                    style = piece["style"]?.asString ?: "normal",
                    children = piece.getAsJsonArray("children")?.map { child ->
                        val marks = child.asJsonObject.getAsJsonArray("marks")?.map { it.asString }.orEmpty()
                        SanityChildElementAttributes(
                            text = child.asJsonObject["text"]?.asString.orEmpty(),
                            marks = marks,
                            internalLink = marks.firstNotNullOfOrNull { links[it] }
                        )
                    }.orEmpty()
                )
            }
            "image" -> TextElementType.Image(piece.getAsJsonObject("asset")?.get("_ref")?.asString.orEmpty())
            else -> null
        }
    }

    /** A span of a text block as styled text; a link to another article calls [internalLinkClick] with its id. */
    fun toSpannable(context: Context, value: SanityChildElementAttributes, internalLinkClick: (String) -> Unit): CharSequence =
        SpannableString(value.text).apply {
            if ("strong" in value.marks) setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if ("em" in value.marks) setSpan(StyleSpan(Typeface.ITALIC), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            value.internalLink?.let { id ->
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = internalLinkClick(id)
                }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
}

/** Styles a text block's view after its Sanity block [style]: headings are larger and bold. */
fun TextView.applyTextStyle(style: String) {
    val size = mapOf("h1" to 26f, "h2" to 22f, "h3" to 20f, "h4" to 18f)[style]
    if (size != null) {
        textSize = size
        setTypeface(typeface, Typeface.BOLD)
    } else {
        textSize = 16f
        if (style == "blockquote") setTypeface(typeface, Typeface.ITALIC)
    }
}
