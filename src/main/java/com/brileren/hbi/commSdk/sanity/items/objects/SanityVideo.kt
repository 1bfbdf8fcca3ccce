package com.brileren.hbi.commSdk.sanity.items.objects

/** A video of a Sanity article: where it plays from and its thumbnail. */
data class SanityVideo(
    val url: String? = null,
    val thumbnail: String? = null
)
