/*
 * Calling the instance as a function returns the repository's cacheLastJournalsTypeItems flow,
 * with each emission converted by toUnitState into a ViewState<Unit>, so collectors receive no
 * payload.
 */
package com.brileren.hbi.ui.journal.interactors

import com.brileren.hbi.networking.repository.JournalRepository
import com.hbi.core.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CacheLastJournalsTypeItems (
        // dependencies
        private val journalRepository: JournalRepository,
) {

    operator fun invoke(
          ) : Flow<ViewState<Unit>> =
            journalRepository.cacheLastJournalsTypeItems()
                    .map { it.toUnitState() }


}
