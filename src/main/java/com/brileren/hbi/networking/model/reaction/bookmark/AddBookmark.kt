package com.brileren.hbi.networking.model.reaction.bookmark

import com.brileren.hbi.networking.model.reaction.ArticleReaction
import com.brileren.hbi.networking.model.reaction.ReactionConstants
import com.brileren.hbi.networking.model.reaction.UserReactionRequestData

/** Request body that bookmarks an article. */
class AddBookmark(articleId: String) : UserReactionRequestData(
    ReactionConstants.ACTION_ADD, ReactionConstants.TYPE_ARTICLE, ArticleReaction(ReactionConstants.BOOKMARK, articleId)
)
