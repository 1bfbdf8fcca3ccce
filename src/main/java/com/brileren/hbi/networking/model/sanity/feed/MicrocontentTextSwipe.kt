package com.brileren.hbi.networking.model.sanity.feed

/** A block of text slides. */
class MicrocontentTextSwipe : FeedItem()
