package com.brileren.hbi.commSdk.journaling.networking.journal.measurement

import com.brileren.hbi.commSdk.journaling.networking.journal.Journal

/** A weight measurement journal (kg). */
class WeightJournal : Journal() {
    /**
     * In kilograms; null when the entry gives no value.
     */
    var value: Double? = null
}
