/*
 * Turns each usage event into one info line in the log, under the tag "AnalyticsHbi". Every named
 * helper builds its text as a fixed label followed by its argument and passes it to trackEvent.
 * That call ends in Logger.log, so events are written only to the device log.
 */
package com.brileren.hbi.utils.mixpanel

import com.brileren.hbi.ui.deviceshub.model.DevicesLayoutType
import com.hbi.core.logger.Logger

/**
 * The app's usage events. The analytics service they go to (Mixpanel) is not part of this build:
 * here each event is written to the log.
 */
object AnalyticsHbi {
    private const val TAG = "AnalyticsHbi"

    fun trackEvent(name: String, report: Boolean = false) = Logger.log(TAG, name, report = false)

    fun logEvent(name: String) = trackEvent(name)

    /**
     * The properties map is appended in its toString form, in insertion order. For example,
     * "Opened" with screen=home is logged as "Opened {screen=home}".
     */
    fun logEvent(name: String, properties: com.brileren.hbi.utils.EventProperties) = trackEvent("$name ${properties.values}")

    fun logArticleBookmarked(title: String) = trackEvent("Article bookmarked: $title")

    fun logArticleLiked(title: String) = trackEvent("Article liked: $title")

    fun logArticleDisliked(title: String) = trackEvent("Article disliked: $title")

    /**
     * The layout type shows up as whatever its toString returns.
     */
    fun trackLayoutTypeChanged(layoutType: DevicesLayoutType) = trackEvent("Devices layout changed: $layoutType")

    fun trackBabyProfileOpened(source: String) = trackEvent("Baby profile opened from: $source")

    /**
     * The Boolean is written as text, for example "Scale consent: true".
     */
    fun trackScaleConsent(granted: Boolean) = trackEvent("Scale consent: $granted")

    fun trackSleepDataConsent(granted: Boolean) = trackEvent("Sleep data consent: $granted")

    fun trackTimelineFilterApplied(title: String) = trackEvent("Timeline filter applied: $title")
    fun logStickyViewed(viewedSticky: String) = trackEvent("Sticky viewed: $viewedSticky")

    fun trackInAppReviewLikeDislikeShown(originScreen: String) = trackEvent("In-app review like/dislike shown: $originScreen")

    fun trackInAppReviewLikeDislikeDismissed(originScreen: String) = trackEvent("In-app review like/dislike dismissed: $originScreen")

    fun logInAppReviewFeedbackShown(originScreen: String) = trackEvent("In-app review feedback shown: $originScreen")

    fun logInAppReviewFeedbackDismissed(originScreen: String) = trackEvent("In-app review feedback dismissed: $originScreen")
}
