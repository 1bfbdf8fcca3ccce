package com.brileren.hbi.commSdk.sanity.items.objects

/** An image of a Sanity document, by its asset reference. */
data class SanityImage(
    val ref: String? = null
)
