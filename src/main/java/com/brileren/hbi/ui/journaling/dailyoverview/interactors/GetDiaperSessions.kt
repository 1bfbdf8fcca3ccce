/*
 * Fetches diaper journals for a date range from the journal repository. It groups the diaper
 * changes into lists keyed by the start of their day in the baby's time zone, and returns the map
 * as a success ViewState through mapToViewState.
 */
package com.brileren.hbi.ui.journaling.dailyoverview.interactors

import com.brileren.hbi.commSdk.journaling.networking.journal.Journal
import com.brileren.hbi.commSdk.journaling.networking.journal.JournalRequestDateTime
import com.brileren.hbi.commSdk.journaling.networking.journal.diaper.DiaperChangeJournal
import com.brileren.hbi.networking.model.journal.enums.JournalType
import com.brileren.hbi.networking.model.CommonDataBaby
import com.brileren.hbi.networking.repository.JournalRepository
import com.brileren.hbi.utils.DateUtils
import com.brileren.hbi.utils.mapToViewState
import com.hbi.core.ViewState
import java.util.Date

class GetDiaperSessions constructor(
    private val journalRepository: JournalRepository,
    private val commonDataBaby: CommonDataBaby,
) {
    /**
     * Both bounds are formatted with formatRequestDate, and the mapToViewState lambda receives the
     * fetched journal list and builds the grouped map from it.
     */
    fun observeDiaperSessions(fromDate: Date, toDate: Date) = mapToViewState(
        journalRepository.getJournals(
            JournalType.DIAPER,
            JournalRequestDateTime(
                DateUtils.formatRequestDate(fromDate),
                DateUtils.formatRequestDate(toDate)
            )
        )
    ) { journals ->
        // Group diaper changes by day.
        val map = mutableMapOf<Date, MutableList<Journal>>()
        for (journal in journals) {
            // Entries of any other Journal type are skipped, and so are diaper changes without a
            // start time.
            if (journal is DiaperChangeJournal) {
                // The day key is the start of day in the baby's time zone as read at grouping
                // time, so two changes at different hours on the same local day share one key.
                journal.journalStartTime?.let { startTime ->
                    val offsetDate = DateUtils.startOfDay(
                        startTime,
                        commonDataBaby.babyState.value.timeZone
                    )
                    // The first entry for a day creates its list, and later entries are appended
                    // in the order the repository returned them.
                    if (map.containsKey(offsetDate)) {
                        map[offsetDate]?.add(journal)
                    } else {
                        map[offsetDate] = mutableListOf(journal)
                    }
                }
            }
        }
        // Days with no diaper change have no key, so a lookup for such a day returns null.
        ViewState.success(map)
    }
}
