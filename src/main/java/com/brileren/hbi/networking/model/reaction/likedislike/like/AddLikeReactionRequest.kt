package com.brileren.hbi.networking.model.reaction.likedislike.like

import com.brileren.hbi.networking.model.reaction.ArticleReaction
import com.brileren.hbi.networking.model.reaction.ReactionConstants
import com.brileren.hbi.networking.model.reaction.UserReactionRequestData

/** Request body that likes an article. */
class AddLikeReactionRequest(articleId: String) : UserReactionRequestData(
    ReactionConstants.ACTION_ADD, ReactionConstants.TYPE_ARTICLE, ArticleReaction(ReactionConstants.LIKE, articleId)
)
