package com.brileren.hbi.networking.model.sanity.feed

/** An article with a lead image. */
class ArticleLeadImage : FeedItem()
