/*
 * Holds a video's playback id plus separate tokens for its playback and its thumbnail.
 */
package com.brileren.hbi.commSdk.api.data.timeline

import androidx.annotation.Keep

@Keep
data class TimelineVideo(
    val playbackId: String,
    val jwtToken: String,
    val jwtThumbnailToken: String
)
