package com.brileren.hbi.commSdk.sanity.items.objects

/** The category of a Sanity article. */
data class SanityItemCategory(
    val id: String? = null,
    val title: String? = null
)
