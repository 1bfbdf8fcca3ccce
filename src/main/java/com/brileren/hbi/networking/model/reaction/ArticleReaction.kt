package com.brileren.hbi.networking.model.reaction

/** One reaction of the user to an article, sent inside a reaction request. */
class ArticleReaction(reactionType: String, documentId: String) : Reaction(reactionType, documentId)
