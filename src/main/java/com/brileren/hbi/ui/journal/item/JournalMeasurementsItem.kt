package com.brileren.hbi.ui.journal.item

import com.brileren.hbi.R
import com.brileren.hbi.commSdk.journaling.networking.journal.JournalTypeResponse

/** The baby's last measurements (weight in kg, height in cm), dated by the later of the two. */
class JournalMeasurementsItem(journalData: JournalTypeResponse) : JournalTypeBaseItem(
    R.string.journal_type_measurements,
    maxOf(timestampOf(journalData.measurement?.weight?.journalStartTime), timestampOf(journalData.measurement?.height?.journalStartTime))
) {
    override fun getJournalType() = JOURNAL_MEASUREMENTS

    /**
     * Null when that measurement is missing; the item's time is the later of the two, 0 when
     * neither exists.
     */
    val weight: Double? = journalData.measurement?.weight?.value
    val height: Double? = journalData.measurement?.height?.value
}
