package com.brileren.hbi.stickies.model

/** A sticky: the content a push notification opens (title, image, markdown body), named for analytics. */
data class Sticky(
    val title: String,
    val imageUrl: String?,
    val content: String?,
    val analyticsName: String,
)
