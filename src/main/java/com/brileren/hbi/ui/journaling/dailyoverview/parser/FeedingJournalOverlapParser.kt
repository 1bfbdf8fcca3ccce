package com.brileren.hbi.ui.journaling.dailyoverview.parser

import com.brileren.hbi.commSdk.journaling.networking.journal.Journal
import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.FeedingJournal
import com.brileren.hbi.utils.SleepDateUtils
import java.util.Date
import javax.inject.Inject

/** Groups the feeding journals of a response by the day they start; other journals and ones without a start are left out. */
class FeedingJournalOverlapParser @Inject constructor() {
    /**
     * The day key comes from SleepDateUtils.startOfDay, so journals starting on the same day share
     * one key. Each day's list keeps the input order.
     */
    fun parse(journals: List<Journal>): Map<Date, List<FeedingJournal>> = journals.filterIsInstance<FeedingJournal>()
        .filter { it.journalStartTime != null }
        .groupBy { SleepDateUtils.startOfDay(it.journalStartTime!!) }
}
