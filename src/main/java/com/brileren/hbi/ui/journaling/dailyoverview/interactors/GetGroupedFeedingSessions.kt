/*
 * Turns the feeding-log use case's stream for a date range into view states. Each emitted Either
 * becomes an error state, or a success state that carries the use case's map unchanged.
 */
package com.brileren.hbi.ui.journaling.dailyoverview.interactors

import com.brileren.hbi.commSdk.journaling.networking.journal.Journal
import com.brileren.hbi.usecase.app.journals.GetMultipleFeedingLogsUseCase
import com.hbi.core.Either
import com.hbi.core.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.Date

/** The baby's feedings from [fromDate] to [toDate], keyed by the day they start. */
open class GetGroupedFeedingSessions(private val getMultipleFeedingLogsUseCase: GetMultipleFeedingLogsUseCase) {
    /**
     * The pair fromDate to toDate is the use case's only parameter. Nothing here filters or
     * regroups, so the keys and lists are whatever the use case emits.
     */
    fun observeFeedingSessions(fromDate: Date, toDate: Date): Flow<ViewState<Map<Date, List<Journal>>>> =
        getMultipleFeedingLogsUseCase.execute(fromDate to toDate).map { result ->
            when (result) {
                is Either.Error -> ViewState.error(result.error)
                is Either.Value -> ViewState.success(result.value)
            }
        }
}
