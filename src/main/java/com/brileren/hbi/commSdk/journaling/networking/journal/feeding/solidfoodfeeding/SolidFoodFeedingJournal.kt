package com.brileren.hbi.commSdk.journaling.networking.journal.feeding.solidfoodfeeding

import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.FeedingJournal

/** A solid-food feeding journal. */
class SolidFoodFeedingJournal : FeedingJournal()
