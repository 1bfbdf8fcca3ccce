package com.brileren.hbi.networking.model.reaction.likedislike.dislike

import com.brileren.hbi.networking.model.reaction.ArticleReaction
import com.brileren.hbi.networking.model.reaction.ReactionConstants
import com.brileren.hbi.networking.model.reaction.UserReactionRequestData

/** Request body that takes back a dislike. */
class RemoveDislikeReactionRequest(articleId: String) : UserReactionRequestData(
    ReactionConstants.ACTION_REMOVE, ReactionConstants.TYPE_ARTICLE, ArticleReaction(ReactionConstants.DISLIKE, articleId)
)
