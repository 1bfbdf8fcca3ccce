package com.brileren.hbi.commSdk.journaling.networking.journal

import com.brileren.hbi.commSdk.journaling.networking.journal.measurement.MeasurementJournal

/** The baby's last journals of each kind (the last-journals call), turned into journal items. */
class JournalTypeResponse(
    /** The last feeding of any kind. */
    val feeding: Journal? = null,
    val diaper: Journal? = null,
    val measurement: MeasurementJournal? = null
)
