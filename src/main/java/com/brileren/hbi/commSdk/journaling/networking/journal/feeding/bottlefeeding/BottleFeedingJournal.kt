/*
 * A bottle-feeding journal entry, carrying its feeding details beside the base start time.
 */
package com.brileren.hbi.commSdk.journaling.networking.journal.feeding.bottlefeeding

import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.FeedingJournal
import com.brileren.hbi.ui.journaling.feeding.model.message.BottleFeedingData
import com.google.gson.annotations.SerializedName

/** A bottle feeding journal. */
class BottleFeedingJournal : FeedingJournal() {
    /**
     * Gson fills this from the entry's "data" object; it stays null when there is none.
     */
    @SerializedName("data")
    var bottleFeedingData: BottleFeedingData? = null
}
