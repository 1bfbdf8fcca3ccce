/*
 * Fetches the current baby's feeding journals for a date range and emits them grouped by date.
 * execute reads the baby id from shared baby data and formats both dates for the request. If the
 * id is empty, it stops with an internal error. Otherwise the API call runs through the response
 * processor: an error is passed on unchanged, and a value goes to the overlap parser, whose map
 * becomes the single emitted result.
 */
package com.brileren.hbi.usecase.app.journals

import com.brileren.hbi.commSdk.api.ApiService
import com.brileren.hbi.commSdk.api.ResponseProcessor
import com.brileren.hbi.commSdk.api.data.baby.BabyResponseData
import com.brileren.hbi.commSdk.journaling.networking.journal.JournalRequestDateTime
import com.brileren.hbi.networking.model.journal.enums.JournalGroup
import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.FeedingJournal
import com.brileren.hbi.networking.core.error.InternalAppError
import com.brileren.hbi.networking.model.CommonDataBaby
import com.brileren.hbi.ui.journaling.dailyoverview.parser.FeedingJournalOverlapParser
import com.brileren.hbi.utils.DateUtils
import com.hbi.core.Either
import com.hbi.core.HbiError
import com.hbi.core.TagInterface
import com.hbi.core.logger.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Date

class GetMultipleFeedingLogsUseCaseImpl(
    private val apiService: ApiService,
    private val responseProcessor: ResponseProcessor,
    private val commonDataBaby: CommonDataBaby,
    private val feedingJournalOverlapParser: FeedingJournalOverlapParser
) : GetMultipleFeedingLogsUseCase, TagInterface {
    override fun execute(params: Pair<Date, Date>): Flow<Either<HbiError, Map<Date, List<FeedingJournal>>>> = flow {
        // The cast throws if the shared baby data holds anything other than a BabyResponseData, so
        // baby data must be loaded before execute is collected.
        val babyId = (commonDataBaby.babyData.value as BabyResponseData).id
        val groupedJournalDateTimeFrame: JournalRequestDateTime = JournalRequestDateTime(
            DateUtils.formatDateTime(params.first),
            DateUtils.formatDateTime(params.second))

        // This check runs after the dates are formatted, so the range is built even when the flow
        // ends here.
        if (babyId.isEmpty()) {
            Logger.e(TAG, "Error getGroupedJournalTracking, babyId is empty")
            emit(Either.Error(InternalAppError.InternalError(("Error getGroupedJournalTracking, babyId is empty"))))
            return@flow
        }

        Logger.d(TAG, "getGroupedJournalTracking babyId is $babyId", remote = false)

        when (
            val journalResponse = responseProcessor.processResponse {
                apiService.getGroupedJournalTracking(
                    babyId = babyId,
                    group = JournalGroup.FEEDING.toString().lowercase(),
                    fromDate = groupedJournalDateTimeFrame.fromDateTime,
                    toDate = groupedJournalDateTimeFrame.toDateTime
                )
            }
        ) {
            is Either.Error -> emit(Either.Error(journalResponse.error))
            is Either.Value -> {
                // The overlap parser groups the journals into the per-date map.
                val filteredMap = feedingJournalOverlapParser.parse(journalResponse.value)
                emit(Either.Value(filteredMap))
            }
        }
    }
}
