package com.brileren.hbi.commSdk.journaling.networking.journal.measurement

import com.brileren.hbi.commSdk.journaling.networking.journal.Journal

/** A weight measurement journal. */
class WeightJournal : Journal()
