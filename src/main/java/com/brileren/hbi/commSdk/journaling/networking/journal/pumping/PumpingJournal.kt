package com.brileren.hbi.commSdk.journaling.networking.journal.pumping

import com.brileren.hbi.commSdk.journaling.networking.journal.Journal

/** A breast pumping journal. */
class PumpingJournal : Journal()
