package com.brileren.hbi.commSdk.journaling.networking.journal.pumping

import com.brileren.hbi.commSdk.journaling.networking.journal.Journal

/** A breast pumping journal: the amounts per side (ml) and its duration (seconds). */
class PumpingJournal : Journal() {
    /**
     * Missing amounts and duration stay at zero, not null.
     */
    var leftAmount: Double = 0.0
    var rightAmount: Double = 0.0
    var duration: Long = 0L
}
