package com.brileren.hbi.networking.model.reaction.likedislike.dislike

import com.brileren.hbi.networking.model.reaction.ArticleReaction
import com.brileren.hbi.networking.model.reaction.ReactionConstants
import com.brileren.hbi.networking.model.reaction.UserReactionRequestData

/** Request body that dislikes an article. */
class AddDislikeReactionRequest(articleId: String) : UserReactionRequestData(
    ReactionConstants.ACTION_ADD, ReactionConstants.TYPE_ARTICLE, ArticleReaction(ReactionConstants.DISLIKE, articleId)
)
