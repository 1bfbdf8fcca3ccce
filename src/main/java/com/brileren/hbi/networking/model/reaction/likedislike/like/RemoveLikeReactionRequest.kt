package com.brileren.hbi.networking.model.reaction.likedislike.like

import com.brileren.hbi.networking.model.reaction.ArticleReaction
import com.brileren.hbi.networking.model.reaction.ReactionConstants
import com.brileren.hbi.networking.model.reaction.UserReactionRequestData

/** Request body that takes back a like. */
class RemoveLikeReactionRequest(articleId: String) : UserReactionRequestData(
    ReactionConstants.ACTION_REMOVE, ReactionConstants.TYPE_ARTICLE, ArticleReaction(ReactionConstants.LIKE, articleId)
)
