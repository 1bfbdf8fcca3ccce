package com.brileren.hbi.commSdk.sanity.items.objects

/** The author of a Sanity article. */
data class SanityAuthor(
    val name: String? = null,
    val image: SanityImage? = null
)
