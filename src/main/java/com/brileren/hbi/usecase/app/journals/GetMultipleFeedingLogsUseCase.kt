/*
 * Takes a from/to date pair and returns a flow of feeding journals grouped by date, or an error.
 */
package com.brileren.hbi.usecase.app.journals

import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.FeedingJournal
import com.brileren.hbi.commSdk.usecase.UseCase
import com.hbi.core.Either
import com.hbi.core.HbiError
import java.util.Date

interface GetMultipleFeedingLogsUseCase :
    UseCase<Pair<Date, Date>, Either<HbiError, Map<Date, List<FeedingJournal>>>> {
}
