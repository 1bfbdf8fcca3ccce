package com.brileren.hbi.draft.networking.model.sanity

import com.brileren.hbi.networking.model.sanity.items.SanityDraftArticleBaseItem

/** Answer of a Sanity query on the development dataset: the draft items under "result". */
data class SanityDraftArticlesResponse(
    val result: List<SanityDraftArticleBaseItem?> = emptyList()
)
