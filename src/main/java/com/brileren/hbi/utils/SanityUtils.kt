package com.brileren.hbi.utils

import com.brileren.hbi.commSdk.reaction.DocumentReactions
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
}
