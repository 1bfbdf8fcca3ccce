/*
 * Toggles a like on an article. From the current like/dislike state it works out the next state
 * and whether to remove a like, sends that to the repository, and passes the response to
 * applyReaction with the new and previous states.
 */
package com.brileren.hbi.ui.article

import com.brileren.hbi.networking.model.reaction.likedislike.ArticleLikeDislikeState
import com.brileren.hbi.networking.repository.UserReactionsRepository
import com.brileren.hbi.ui.timeline.item.TimelineArticleLeadImageItem
import com.brileren.hbi.utils.ErrorCallback
import com.brileren.hbi.utils.applyReaction

class LikeArticle(
    private val userReactionsRepository: UserReactionsRepository
) {

    suspend fun toggleLike(item: TimelineArticleLeadImageItem, onErrorCallback: ErrorCallback) {
        val current = item.likeDislikeState.value
        // LIKED becomes NONE. DISLIKED or NONE becomes LIKED, so liking a disliked article moves
        // it straight to LIKED.
        val newState = when (current) {
            ArticleLikeDislikeState.LIKED -> ArticleLikeDislikeState.NONE
            else -> ArticleLikeDislikeState.LIKED
        }
        val response = userReactionsRepository.performLikeChange(
            articleTitle = item.title,
            articleId = item.id,
            removeLike = current == ArticleLikeDislikeState.LIKED
        )
        response.applyReaction(item.likeDislikeState, newState, current, onErrorCallback = onErrorCallback)
    }

}
