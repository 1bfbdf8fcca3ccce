package com.brileren.hbi.commSdk.sanity.items.objects

import com.google.gson.JsonElement

/** The legal notice under a Sanity article; its text is kept as the raw JSON Sanity sends. */
data class SanityLegalNotice(
    val text: JsonElement? = null
)
