package com.brileren.hbi.commSdk.reaction

import com.brileren.hbi.networking.model.reaction.CurrentUserReaction
import com.brileren.hbi.networking.model.reaction.ReactionConstants
import com.brileren.hbi.networking.model.reaction.likedislike.ArticleLikeDislikeState

/** The user's reactions to one document (article): like/dislike state and bookmark. */
data class DocumentReactions(
    val id: String,
    var userLikeDislikeState: ArticleLikeDislikeState = ArticleLikeDislikeState.NONE,
    var bookmarked: Boolean = false
) {
    /** Takes the state from the user's reactions to this document. */
    fun withReactions(reactions: List<CurrentUserReaction>): DocumentReactions = apply {
        // Changes this object in place and returns it; no copy is made.
        val types = reactions.map { it.reactionType }
        // Each call recomputes both fields, so an empty list clears the bookmark and the like
        // state.
        bookmarked = ReactionConstants.BOOKMARK in types
        userLikeDislikeState = when {
            // LIKE wins when the list holds both LIKE and DISLIKE.
            ReactionConstants.LIKE in types -> ArticleLikeDislikeState.LIKED
            ReactionConstants.DISLIKE in types -> ArticleLikeDislikeState.DISLIKED
            else -> ArticleLikeDislikeState.NONE
        }
    }
}
