package com.brileren.hbi.commSdk.utils

/** A span of a Sanity text block: its text, its marks ("strong", "em") and the article it links to, if any. */
data class SanityChildElementAttributes(
    val text: String,
    val marks: List<String> = emptyList(),
    val internalLink: String? = null
)
