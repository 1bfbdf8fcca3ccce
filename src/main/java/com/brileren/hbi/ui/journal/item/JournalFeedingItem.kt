/*
 * Builds the row for the last feeding: its time is the feeding journal's start time, or 0 when
 * there is none, and its detail text depends on the journal's runtime class.
 */
package com.brileren.hbi.ui.journal.item

import com.brileren.hbi.R
import com.brileren.hbi.commSdk.journaling.networking.journal.JournalTypeResponse
import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.bottlefeeding.BottleFeedingJournal
import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.breastfeeding.BreastFeedingJournal
import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.solidfoodfeeding.SolidFoodFeedingJournal
import com.brileren.hbi.networking.model.CommonDataBaby
import com.brileren.hbi.utils.DateUtils
import java.util.Date

/** The baby's last feeding (bottle, nursing or solid food). */
class JournalFeedingItem(journalData: JournalTypeResponse, val commonDataBaby: CommonDataBaby) :
    JournalTypeBaseItem(R.string.journal_type_feeding, timestampOf(journalData.feeding?.journalStartTime)) {

    /**
     * Kept so detail can branch on the journal's class; a null or unknown kind gives a null
     * detail.
     */
    private val journal = journalData.feeding

    override fun getJournalType() = JOURNAL_FEEDING

    /** The kind of feeding, with the nursing time. */
    val detail: String?
        get() = when (journal) {
            is BottleFeedingJournal -> "Bottle"
            is BreastFeedingJournal -> "Nursing " + DateUtils.formatDuration(
                Date(0), Date(journal.breastFeedingData.totalBreastFeedingDuration * 1000)
            )
            is SolidFoodFeedingJournal -> "Solid food"
            else -> null
        }

    /**
     * Recomputed on each read. For nursing, the total duration in seconds is multiplied by 1000,
     * so 300 becomes a span from 0 to 300000 ms, which DateUtils formats.
     */
    val detailText: String? get() = detail
}
