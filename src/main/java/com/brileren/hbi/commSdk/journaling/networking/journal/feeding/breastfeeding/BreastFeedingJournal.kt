/*
 * A nursing journal entry whose per-breast details come from the entry's data object.
 */
package com.brileren.hbi.commSdk.journaling.networking.journal.feeding.breastfeeding

import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.FeedingJournal
import com.google.gson.annotations.SerializedName

/** A breast feeding (nursing) journal. */
class BreastFeedingJournal : FeedingJournal() {
    /**
     * Starts as an empty BreastFeedingData, so an absent "data" key leaves the total at zero.
     */
    @SerializedName("data")
    var breastFeedingData: BreastFeedingData = BreastFeedingData()
}
