package com.brileren.hbi.commSdk.sanity

import com.brileren.hbi.commSdk.utils.SanityChildElementAttributes

/** A piece of an article's body (Sanity portable text) that the article screen renders. */
sealed class TextElementType {
    /** A paragraph or heading ([style]: "normal", "h1".."h4", "blockquote"), made of its spans. */
    data class Block(val style: String, val children: List<SanityChildElementAttributes>) : TextElementType()

    /** An image, by its Sanity asset reference. */
    data class Image(val ref: String) : TextElementType()
}
