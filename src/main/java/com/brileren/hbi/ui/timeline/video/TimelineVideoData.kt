/*
 * Contract for storing a video list and looking up a video's thumbnail and playback tokens by id.
 */
package com.brileren.hbi.ui.timeline.video

import com.brileren.hbi.commSdk.api.data.timeline.TimelineVideo

interface TimelineVideoData {
    fun setVideos(videos: List<TimelineVideo>)
    fun getThumbnailToken(videoID: String): String
    fun getPlaybackToken(videoID: String): String
}
