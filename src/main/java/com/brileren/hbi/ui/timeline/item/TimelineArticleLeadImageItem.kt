package com.brileren.hbi.ui.timeline.item

import com.brileren.hbi.networking.model.reaction.likedislike.ArticleLikeDislikeState
import kotlinx.coroutines.flow.MutableStateFlow

/** An article card with a lead image; the user's reactions to it are flows the rows observe. */
class TimelineArticleLeadImageItem(
    val id: String,
    override var title: String = "",
    val category: String = "",
    val subtitle: String = "",
    val imageUrl: String = "",
    val bookmarked: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val likeDislikeState: MutableStateFlow<ArticleLikeDislikeState> = MutableStateFlow(ArticleLikeDislikeState.NONE),
    val categoryId: String = "",
    /** The article's body: Sanity portable text, a JSON array of blocks. */
    val json: String = "[]"
) : TimelineBaseItem() {
    /** The article bar's bookmark button shows this (ArticleBarLayoutBinding): the bookmark state. */
    val checked: MutableStateFlow<Boolean> get() = bookmarked
}
