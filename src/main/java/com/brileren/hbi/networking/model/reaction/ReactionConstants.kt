package com.brileren.hbi.networking.model.reaction

/**
 * Shared home for reaction values: the reaction kinds and the actions on them.
 */
object ReactionConstants {
    const val ACTION_ADD = "add"
    const val ACTION_REMOVE = "remove"
    const val TYPE_ARTICLE = "article"
    const val BOOKMARK = "bookmark"
    const val LIKE = "like"
    const val DISLIKE = "dislike"
}
