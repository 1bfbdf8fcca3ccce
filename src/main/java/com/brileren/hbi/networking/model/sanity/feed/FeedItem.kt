package com.brileren.hbi.networking.model.sanity.feed

/** One block of the Sanity article feed; SanityArticleDeserializer picks the kind from its "type". */
abstract class FeedItem
