package com.brileren.hbi.commSdk.journaling.networking.journal.feeding

import com.brileren.hbi.commSdk.journaling.networking.journal.Journal

/** A feeding journal of any kind (bottle, breast, solid food). */
open class FeedingJournal : Journal()
