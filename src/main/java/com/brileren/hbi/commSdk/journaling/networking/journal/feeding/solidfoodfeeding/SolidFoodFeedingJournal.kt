/*
 * A solid-food journal entry, carrying its feeding details beside the base start time.
 */
package com.brileren.hbi.commSdk.journaling.networking.journal.feeding.solidfoodfeeding

import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.FeedingJournal
import com.brileren.hbi.ui.journaling.feeding.model.message.SolidFeedingData
import com.google.gson.annotations.SerializedName

/** A solid-food feeding journal. */
class SolidFoodFeedingJournal : FeedingJournal() {
    /**
     * Gson fills this from the entry's "data" object; it stays null when there is none.
     */
    @SerializedName("data")
    var solidFeedingData: SolidFeedingData? = null
}
