package com.brileren.hbi.networking.model.sanity.feed

/** A text block. */
class MicrocontentText : FeedItem()
