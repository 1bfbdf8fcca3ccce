package com.brileren.hbi.networking.model.reaction.bookmark

import com.brileren.hbi.networking.model.reaction.ArticleReaction
import com.brileren.hbi.networking.model.reaction.ReactionConstants
import com.brileren.hbi.networking.model.reaction.UserReactionRequestData

/** Request body that removes an article's bookmark. */
class RemoveBookmark(articleId: String) : UserReactionRequestData(
    ReactionConstants.ACTION_REMOVE, ReactionConstants.TYPE_ARTICLE, ArticleReaction(ReactionConstants.BOOKMARK, articleId)
)
