package com.brileren.hbi.networking.model.sanity.feed

/** An image block. */
class MicrocontentImage : FeedItem()
