package com.brileren.hbi.commSdk.journaling.networking.journal.measurement

import com.brileren.hbi.commSdk.journaling.networking.journal.Journal

/** A height measurement journal (cm). */
class HeightJournal : Journal() {
    /**
     * In centimetres; null when the entry gives no value.
     */
    var value: Double? = null
}
