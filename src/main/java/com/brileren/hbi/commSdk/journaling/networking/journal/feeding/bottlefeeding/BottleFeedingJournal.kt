package com.brileren.hbi.commSdk.journaling.networking.journal.feeding.bottlefeeding

import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.FeedingJournal

/** A bottle feeding journal. */
class BottleFeedingJournal : FeedingJournal()
