package com.brileren.hbi.utils.mixpanel

import com.hbi.core.logger.Logger

/**
 * The app's usage events. The analytics service they go to (Mixpanel) is not part of this build:
 * here each event is written to the log.
 */
object AnalyticsHbi {
    private const val TAG = "AnalyticsHbi"

    fun trackEvent(name: String) = Logger.log(TAG, name, report = false)

    fun logEvent(name: String) = trackEvent(name)

    fun logArticleBookmarked(title: String) = trackEvent("Article bookmarked: $title")

    fun logArticleLiked(title: String) = trackEvent("Article liked: $title")

    fun logArticleDisliked(title: String) = trackEvent("Article disliked: $title")

    fun trackScaleConsent(granted: Boolean) = trackEvent("Scale consent: $granted")
}
