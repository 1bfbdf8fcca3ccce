/*
 * Toggles a dislike on an article. From the current like/dislike state it works out the next state
 * and whether to remove a dislike, sends that to the repository, and passes the response to
 * applyReaction with the new and previous states.
 */
package com.brileren.hbi.ui.article

import com.brileren.hbi.networking.model.reaction.likedislike.ArticleLikeDislikeState
import com.brileren.hbi.networking.repository.UserReactionsRepository
import com.brileren.hbi.ui.timeline.item.TimelineArticleLeadImageItem
import com.brileren.hbi.utils.ErrorCallback
import com.brileren.hbi.utils.applyReaction

class DislikeArticle(
    private val userReactionsRepository: UserReactionsRepository
) {

    suspend fun toggleDislike(item: TimelineArticleLeadImageItem, onErrorCallback: ErrorCallback) {
        val current = item.likeDislikeState.value
        // DISLIKED becomes NONE. LIKED or NONE becomes DISLIKED, so disliking a liked article
        // replaces the like instead of clearing it.
        val newState = when (current) {
            ArticleLikeDislikeState.DISLIKED -> ArticleLikeDislikeState.NONE
            else -> ArticleLikeDislikeState.DISLIKED
        }
        val response = userReactionsRepository.performDislikeChange(
            articleTitle = item.title,
            articleId = item.id,
            removeDislike = current == ArticleLikeDislikeState.DISLIKED
        )
        response.applyReaction(item.likeDislikeState, newState, current, onErrorCallback = onErrorCallback)
    }

}
