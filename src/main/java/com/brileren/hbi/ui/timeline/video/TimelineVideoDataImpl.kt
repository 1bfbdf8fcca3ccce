/*
 * Keeps the last list given to setVideos and answers token lookups by matching the id against each
 * video's playbackId, taking the first match.
 */
package com.brileren.hbi.ui.timeline.video

import com.brileren.hbi.commSdk.api.data.timeline.TimelineVideo

class TimelineVideoDataImpl : TimelineVideoData {

    /**
     * This is lateinit, so calling either getter before setVideos throws; an unknown id or a null
     * token gives an empty string.
     */
    private lateinit var videoData: List<TimelineVideo>

    override fun setVideos(videos: List<TimelineVideo>) {
        videoData = videos
    }

    override fun getThumbnailToken(videoID: String): String {
        return videoData.firstOrNull { it.playbackId == videoID }?.jwtThumbnailToken.orEmpty()
    }

    override fun getPlaybackToken(videoID: String): String {
        return videoData.firstOrNull { it.playbackId == videoID }?.jwtToken.orEmpty()
    }
}
