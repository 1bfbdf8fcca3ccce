/*
 * Declares the Retrofit calls the app makes to its own backend: article reactions, the daily
 * Sanity query set, journal tracking, sleep logs, manual sleep sessions, log upload and device
 * registration. Every method is a suspend function returning a retrofit Response, so callers check
 * the HTTP status and body themselves rather than catching HTTP errors as exceptions. The first
 * path segment (/cs, /ss, /as, ns) groups the calls by backend service, and two GETs carry project
 * cache annotations.
 */
package com.brileren.hbi.networking.core

import com.brileren.hbi.networking.model.reaction.bookmark.AddBookmark
import com.brileren.hbi.networking.model.reaction.bookmark.RemoveBookmark

import com.brileren.hbi.networking.model.reaction.likedislike.dislike.AddDislikeReactionRequest
import com.brileren.hbi.networking.model.reaction.likedislike.dislike.RemoveDislikeReactionRequest

import com.brileren.hbi.commSdk.api.data.sleep.SleepLog
import com.brileren.hbi.ui.journaling.feeding.model.message.BottleFeedingJournalRequest
import com.brileren.hbi.ui.journaling.feeding.model.message.BreastFeedingJournalRequest
import com.brileren.hbi.ui.journaling.feeding.model.message.FeedingJournalResponse
import com.brileren.hbi.ui.journaling.feeding.model.message.SolidFeedingJournalRequest
import com.brileren.hbi.ui.journaling.sleep.model.message.CreateSessionBody
import com.brileren.hbi.ui.journaling.sleep.model.message.JournalOverlaps
import com.brileren.hbi.ui.journaling.sleep.model.message.ManualSession
import com.brileren.hbi.ui.journaling.sleep.model.message.ManualSessionBooleanResponse
import com.brileren.hbi.ui.journaling.sleep.model.message.StartCreateSessionResponse
import com.brileren.hbi.ui.journaling.sleep.model.message.StartEndTimeSessionBody
import com.brileren.hbi.ui.journaling.sleep.model.message.UpdateStartTimeResponse

import com.brileren.hbi.networking.model.reaction.likedislike.like.AddLikeReactionRequest
import com.brileren.hbi.networking.model.reaction.likedislike.like.RemoveLikeReactionRequest

import com.brileren.hbi.networking.core.cache.CacheDuration
import com.brileren.hbi.networking.core.cache.CacheUntilEndOfDay

import com.brileren.hbi.networking.model.logdata.LogDataResponse

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

import com.brileren.hbi.networking.model.backendsanity.SanityQueriesResponseData

import com.brileren.hbi.networking.model.notifications.NotificationsRawBody

import com.brileren.hbi.commSdk.journaling.networking.journal.Journal
import com.brileren.hbi.commSdk.journaling.networking.journal.JournalTypeResponse

import com.brileren.hbi.networking.model.reaction.CurrentUserReaction

import com.hbi.core.logger.LogEntry

import com.brileren.hbi.commSdk.journaling.networking.journal.pumping.PumpingJournal

import com.brileren.hbi.commSdk.journaling.networking.journal.sleeping.SleepingSession

interface RestService {

    /**
     * All six reaction calls (add and remove for bookmark, like and dislike) POST to this one
     * path, so the body type alone carries the action.
     */
    @POST("/cs/me/v10/user-reaction")
    suspend fun addBookmark(@Body addBookmark: AddBookmark): Response<Any>

    @POST("/cs/me/v10/user-reaction")
    suspend fun dislikeArticle(@Body addDislikeReactionRequest: AddDislikeReactionRequest): Response<Any>

    @POST("/cs/me/v10/user-reaction")
    suspend fun likeArticle(@Body addLikeReactionRequest: AddLikeReactionRequest): Response<Any>

    /**
     * Reads reactions from the same path the reaction POSTs write to; durationMs = 2000 is two
     * seconds.
     */
    @GET("/cs/me/v10/user-reaction")
    @CacheDuration(durationMs = 2000)
    suspend fun getUserReactions(): Response<List<CurrentUserReaction>>

    /**
     * The query set is fetched by the fixed id 1 in the path and marked for caching until the end
     * of the day.
     */
    @GET("/cs/me/v10/sanity-queries/1")
    @CacheUntilEndOfDay(untilEndOfDay = true)
    suspend fun getSanityQueries(): Response<SanityQueriesResponseData>

    /**
     * The date-time bounds are plain strings, so callers format them; Retrofit URL-encodes them as
     * query values.
     */
    @GET("/cs/me/v10/babies/{babyId}/journals/tracking")
    suspend fun getJournalTracking(
        @Path(value = "babyId") babyId: String,
        @Query(value = "journalType") journalType: String,
        @Query(value = "fromDateTime") fromDateTime: String,
        @Query(value = "toDateTime") toDateTime: String,
    ): Response<List<Journal>>

    /**
     * levels and detailedLevels go out as true or false query values; the Kotlin parameter
     * detailed maps to the detailedLevels key.
     */
    @GET("/ss/me/v10/babies/{babyId}/sessions/daily")
    suspend fun getSleepLogDetailed(
        @Path(value = "babyId") babyId: String,
        @Query(value = "startTime") startTime: String,
        @Query(value = "levels") levels: Boolean,
        @Query(value = "detailedLevels") detailed: Boolean
    ): Response<SleepLog>

    /**
     * Same date range as getJournalTracking, but filters by a group name instead of a single
     * journal type.
     */
    @GET("/cs/me/v10/babies/{babyId}/journals/grouped-tracking")
    suspend fun getGroupedJournalTracking(
        @Path(value = "babyId") babyId: String,
        @Query(value = "group") group: String,
        @Query(value = "fromDateTime") fromDateTime: String,
        @Query(value = "toDateTime") toDateTime: String,
    ): Response<List<Journal>>

    /**
     * Takes no time range; returns one session, not a list.
     */
    @GET("/ss/me/v10/babies/{babyId}/sessions/last")
    suspend fun getLastSleepingSession(
        @Path(value = "babyId") babyId: String,
    ): Response<SleepingSession>

    /**
     * One response for all journal types of the baby, with no date bounds.
     */
    @GET("/cs/me/v10/babies/{babyId}/last-journals")
    suspend fun getLastJournals(
        @Path(value = "babyId") babyId: String,
    ): Response<JournalTypeResponse>

    /**
     * Unlike the other tracking calls, the path has no babyId.
     */
    @GET("/cs/me/v10/pumping-journals/tracking")
    suspend fun getPumpingJournalTracking(
        @Query(value = "fromDateTime") fromDateTime: String,
        @Query(value = "toDateTime") toDateTime: String,
    ): Response<List<Journal>>

    /**
     * Also has no babyId, so it reads the last pumping journal for the signed-in user.
     */
    @GET("/cs/me/v10/journals/last-pumping-journal")
    suspend fun getLastPumping(): Response<PumpingJournal>

    @POST("/cs/me/v10/user-reaction")
    suspend fun removeBookmark(@Body removeBookmark: RemoveBookmark): Response<Any>

    @POST("/cs/me/v10/user-reaction")
    suspend fun removeLikeForArticle(@Body removeLikeReactionRequest: RemoveLikeReactionRequest): Response<Any>

    @POST("/cs/me/v10/user-reaction")
    suspend fun removeDislikeForArticle(@Body removeDislikeReactionRequest: RemoveDislikeReactionRequest): Response<Any>

    /**
     * Sent to the /as service; both the list and its entries are typed nullable.
     */
    @POST("/as/me/v10/mobile/logs")
    suspend fun postLogData(@Body entries: List<LogEntry?>?): Response<LogDataResponse>

    /**
     * Without a leading slash this path resolves relative to the base URL's path, while the others
     * resolve from the host root; Response<Unit> discards any body.
     */
    @POST("ns/me/v10/notifications/mobile-devices")
    suspend fun registerMobileDeviceAsync(@Body notificationsRawBody: NotificationsRawBody): Response<Unit>

    /**
     * The three feeding creators POST to the one /journals path, differ only in body type, and all
     * return FeedingJournalResponse.
     */
    @POST("/cs/me/v10/journals")
    suspend fun createBottleFeedingJournal(@Body bottleFeedingJournalRequest: BottleFeedingJournalRequest): Response<FeedingJournalResponse>

    @POST("/cs/me/v10/journals")
    suspend fun createBreastFeedingJournal(@Body breastFeedingJournalRequest: BreastFeedingJournalRequest): Response<FeedingJournalResponse>

    @POST("/cs/me/v10/journals")
    suspend fun createSolidFeedingJournal(@Body solidFeedingJournalRequest: SolidFeedingJournalRequest): Response<FeedingJournalResponse>

    /**
     * A GET on the collection path, with no session id, returning one ManualSession.
     */
    @GET("/ss/me/v10/babies/{babyId}/manual-sessions")
    suspend fun getCurrentSession(
        @Path(value = "babyId") babyId: String,
    ): Response<ManualSession>

    /**
     * Sends both interval ends as strings and returns the overlap result for that baby.
     */
    @GET("/ss/me/v10/babies/{babyId}/sessions/overlap")
    suspend fun checkOverlapSession(
        @Path(value = "babyId") babyId: String,
        @Query(value = "startTime") startTime: String,
        @Query(value = "endTime") endTime: String
    ): Response<JournalOverlaps>

    /**
     * Updating needs both ids in the path and reuses CreateSessionBody, the same body type as
     * createManualSession.
     */
    @PUT("/ss/me/v10/babies/{babyId}/manual-sessions/{sessionId}")
    suspend fun updateManualSession(
        @Path(value = "babyId") babyId: String,
        @Path(value = "sessionId") sessionId: String,
        @Body manualSession: CreateSessionBody
    ): Response<StartCreateSessionResponse>

    @POST("/ss/me/v10/babies/{babyId}/manual-sessions")
    suspend fun createManualSession(
        @Path(value = "babyId") babyId: String,
        @Body manualSession: CreateSessionBody
    ): Response<StartCreateSessionResponse>

    /**
     * The /start path takes three verbs: POST here starts a session, DELETE cancels it and PATCH
     * changes its start time, while stopping has its own /stop POST.
     */
    @POST("/ss/me/v10/babies/{babyId}/manual-sessions/start")
    suspend fun startManualSession(
        @Path(value = "babyId") babyId: String
    ): Response<StartCreateSessionResponse>

    @POST("/ss/me/v10/babies/{babyId}/manual-sessions/stop")
    suspend fun stopManualSession(
        @Path(value = "babyId") babyId: String
    ): Response<StartCreateSessionResponse>

    /**
     * Cancelling needs only babyId, and the result is a ManualSessionBooleanResponse rather than a
     * session.
     */
    @DELETE("/ss/me/v10/babies/{babyId}/manual-sessions/start")
    suspend fun cancelManualSession(
        @Path(value = "babyId") babyId: String
    ): Response<ManualSessionBooleanResponse>

    /**
     * Only the start time is sent, in StartEndTimeSessionBody.
     */
    @PATCH("/ss/me/v10/babies/{babyId}/manual-sessions/start")
    suspend fun updateSessionStartTime(
        @Path(value = "babyId") babyId: String,
        @Body updateTime: StartEndTimeSessionBody
    ): Response<UpdateStartTimeResponse>

    /**
     * Deleting a saved session needs its id, whereas cancelling the running one goes through
     * /start with babyId alone.
     */
    @DELETE("/ss/me/v10/babies/{babyId}/manual-sessions/{sessionId}")
    suspend fun deleteManualSession(
        @Path(value = "babyId") babyId: String,
        @Path(value = "sessionId") sessionId: String
    ): Response<ManualSessionBooleanResponse>
}
