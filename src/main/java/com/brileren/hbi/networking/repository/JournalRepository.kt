package com.brileren.hbi.networking.repository

import com.brileren.hbi.commSdk.api.ResponseProcessor
import com.brileren.hbi.commSdk.journaling.networking.journal.Journal
import com.brileren.hbi.commSdk.journaling.networking.journal.JournalRequestDateTime
import com.brileren.hbi.networking.core.RestService
import com.brileren.hbi.networking.model.journal.enums.JournalType
import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.breastfeeding.BreastFeedingData
import com.brileren.hbi.ui.journaling.feeding.model.message.BreastFeedingJournalRequest
import com.brileren.hbi.ui.journaling.sleep.model.message.CreateSessionBody
import com.brileren.hbi.ui.journaling.sleep.model.message.StartCreateSessionResponse
import com.brileren.hbi.ui.journaling.sleep.model.message.StartEndTimeSessionBody
import com.hbi.core.Either
import com.hbi.core.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/** The baby's journal entries and manual sleep sessions. */
class JournalRepository(
    private val restService: RestService,
    private val responseProcessor: ResponseProcessor
) : BaseRepository() {

    /**
     * The type goes to the service as its lowercased enum name, and the range's from and to values
     * are passed unchanged. The whole call and its result are handled by
     * responseProcessor.process.
     */
    fun getJournals(type: JournalType, range: JournalRequestDateTime): Flow<ViewState<List<Journal>>> = responseProcessor.process {
        restService.getJournalTracking(commonDataBaby.babyId, type.name.lowercase(), range.fromDateTime, range.toDateTime)
    }

    /** The call's result mapped by [map]; a failed call emits [onError], or nothing when it is null. */
    private fun <T, R> result(onError: R? = null, call: suspend () -> Response<T>, map: (T) -> R): Flow<R> = flow {
        // Call failures come back as Either.Error, not as exceptions. When onError is null, a
        // failed call completes the flow without emitting anything, so collectors get no value at
        // all.
        when (val result = responseProcessor.processResponse(call)) {
            is Either.Value -> emit(map(result.value))
            is Either.Error -> onError?.let { emit(it) }
        }
    }

    /** The running timer session, null when there is none. */
    fun currentSleepSession() = result(null, { restService.getCurrentSession(commonDataBaby.babyId) }) { it }

    /** The id of the running timer session, null when there is none. */
    fun currentSleepSessionId(): Flow<String?> = result(null, { restService.getCurrentSession(commonDataBaby.babyId) }) { it._id }

    /** The hints of the sessions overlapping the range; empty when nothing overlaps. */
    fun checkSleepSessionOverlap(startTime: String, endTime: String?) =
        result(null, { restService.checkOverlapSession(commonDataBaby.babyId, startTime, endTime ?: startTime) }) {
            // When endTime is null, the range sent is the single instant startTime. On an overlap
            // the answer's hints object becomes the only element of the list.
            if (it.overlaps) listOf(it.hints) else emptyList()
        }

    /** Deletes the session; true once the backend confirms. */
    fun deleteSleepSession(sessionId: String) =
        result(false, { restService.deleteManualSession(commonDataBaby.babyId, sessionId) }) { it.success }

    /** Stops the timer; false when the session was too short to keep. */
    fun stopSleepSession() = result(false, { restService.stopManualSession(commonDataBaby.babyId) }) { it.success }

    /** Starts the timer; the answer's success is false when the backend did not start it, its sessionId names the started session. */
    fun startSleepSession() = result(StartCreateSessionResponse(), { restService.startManualSession(commonDataBaby.babyId) }) { it }

    /** Saves a nursing session of the current baby. */
    fun createBreastFeedingJournal(startTime: String, note: String, data: BreastFeedingData) = responseProcessor.process {
        // The journal type is sent as its lowercased enum name, e.g. BREASTFEEDING becomes
        // "breastfeeding".
        restService.createBreastFeedingJournal(
            BreastFeedingJournalRequest(commonDataBaby.babyId, JournalType.BREASTFEEDING.name.lowercase(), startTime, data, note)
        )
    }

    /** Drops the running timer session; true once the backend confirms. */
    fun cancelSleepSession() = result(false, { restService.cancelManualSession(commonDataBaby.babyId) }) { it.success }

    /** Saves a manual session; true once saved. */
    fun createManualSleepSession(startTime: String, endTime: String, note: String?, force: Boolean) =
        result(false, { restService.createManualSession(commonDataBaby.babyId, CreateSessionBody(startTime, endTime, note, force)) }) { it.success }

    /** Moves the running session's start; true when it overlaps another (retry with force). */
    fun updateSleepSessionStart(startTime: String, force: Boolean) =
        result(null, { restService.updateSessionStartTime(commonDataBaby.babyId, StartEndTimeSessionBody(startTime, force = force)) }) { it.overlaps }

    /** Updates a saved session; true when it overlaps another (retry with force). */
    fun updateManualSleepSession(sessionId: String, startTime: String, endTime: String, note: String?, force: Boolean) =
        result(null, { restService.updateManualSession(commonDataBaby.babyId, sessionId, CreateSessionBody(startTime, endTime, note, force)) }) { it.overlaps }

    /** The last entry of each journal type (sleeping, feeding, diaper, pumping, measurements); filled by [cacheLastJournalsTypeItems]. */
    val lastJournalsTypeItems = kotlinx.coroutines.flow.MutableStateFlow<List<com.brileren.hbi.ui.journal.item.JournalTypeBaseItem>>(emptyList())

    /** Loads the baby's last journals, last sleeping session and last pumping into [lastJournalsTypeItems]. */
    fun cacheLastJournalsTypeItems(): Flow<ViewState<List<com.brileren.hbi.ui.journal.item.JournalTypeBaseItem>>> = flow {
        // Loading is emitted first, so the screen can show progress before any of the three calls
        // run.
        emit(ViewState.loading())
        // Only this call can fail the load. On failure the error is emitted and
        // lastJournalsTypeItems keeps its earlier value.
        val last = responseProcessor.processResponse { restService.getLastJournals(commonDataBaby.babyId) }
        if (last is Either.Error) {
            emit(ViewState.error(last.error))
            return@flow
        }
        // No sleeping session or pumping yet is not an error: their items stay empty.
        val sleeping = responseProcessor.processResponse { restService.getLastSleepingSession(commonDataBaby.babyId) }
        // A failed pumping call, like a failed sleeping call, is not treated as an error.
        val pumping = responseProcessor.processResponse { restService.getLastPumping() }
        val mapper = com.brileren.hbi.ui.journal.mapper.JournalTypeMapperUtils
        // This cast cannot fail, because the Error case returned above.
        val items = mapper.buildItems((last as Either.Value).value, commonDataBaby)
        // The sleeping item always goes first. If the call failed, an empty SleepingSession stands
        // in so the item is still shown.
        items.add(0, mapper.toSleepingItem((sleeping as? Either.Value)?.value ?: com.brileren.hbi.commSdk.journaling.networking.journal.sleeping.SleepingSession()))
        // After the sleeping insert the list holds at least one item, so size - 1 is a valid
        // index. The pumping item lands just before the last item, which stays last.
        items.add(items.size - 1, (pumping as? Either.Value)?.value?.let(mapper::toPumpingItem) ?: com.brileren.hbi.ui.journal.item.JournalPumpingItem(null))
        // The cached state is updated before success is emitted, so it is already current when
        // collectors see success.
        lastJournalsTypeItems.value = items
        emit(ViewState.success(items))
    }
}
