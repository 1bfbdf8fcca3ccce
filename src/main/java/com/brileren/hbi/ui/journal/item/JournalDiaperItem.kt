/*
 * Builds the row for the baby's last diaper change: its time is the diaper journal's start time,
 * or 0 when there is none.
 */
package com.brileren.hbi.ui.journal.item

import com.brileren.hbi.R
import com.brileren.hbi.commSdk.journaling.networking.journal.JournalTypeResponse
import com.brileren.hbi.commSdk.journaling.networking.journal.diaper.DiaperChangeJournal

/** The baby's last diaper change and its kind. */
class JournalDiaperItem(journalData: JournalTypeResponse) :
    JournalTypeBaseItem(R.string.journal_type_diaper, timestampOf(journalData.diaper?.journalStartTime)) {

    override fun getJournalType() = JOURNAL_DIAPER

    /** The kind of change (wet, dirty, mixed, dry). */
    val typeNameRes: Int = when ((journalData.diaper as? DiaperChangeJournal)?.diaperType?.uppercase()) {
        "WET" -> R.string.diaper_type_wet
        "DIRTY" -> R.string.diaper_type_dirty
        "MIXED" -> R.string.diaper_type_mixed
        "DRY" -> R.string.diaper_type_dry
        else -> R.string.diaper_type_unknown
    }

    /**
     * Same resource as typeNameRes: for example "wet" is upper-cased to "WET" and gives
     * diaper_type_wet, while null or any other type gives diaper_type_unknown.
     */
    val detailRes: Int get() = typeNameRes
}
