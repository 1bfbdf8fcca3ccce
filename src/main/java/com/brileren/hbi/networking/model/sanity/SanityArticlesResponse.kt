package com.brileren.hbi.networking.model.sanity

import com.brileren.hbi.networking.model.sanity.feed.FeedItem

/** Answer of a Sanity query on the production dataset: the feed items under "result". */
data class SanityArticlesResponse(
    val result: List<FeedItem?> = emptyList()
)
