/*
 * Declares the backend endpoints as suspend functions that Retrofit implements. Each one returns a
 * Retrofit Response rather than the bare body, so a non-2xx status comes back as a value instead
 * of an exception. ResponseProcessor.processResponse takes such a call and sorts its outcome into
 * a body or an HbiError. Every path starts with "/", so Retrofit resolves it from the root of the
 * base URL and drops any path the base URL has.
 */
package com.brileren.hbi.commSdk.api

import com.brileren.hbi.commSdk.api.data.baby.BabyResponseData
import com.brileren.hbi.commSdk.api.data.inappreview.FeedbackRequestData
import com.brileren.hbi.commSdk.api.data.inappupdate.TargetVersionResponse
import com.brileren.hbi.commSdk.api.data.login.forgotpassword.ForgotPasswordResponse
import com.brileren.hbi.commSdk.api.data.login.forgotpassword.UserEmail
import com.brileren.hbi.commSdk.api.data.settings.AppSettingsData
import com.brileren.hbi.commSdk.api.data.sleep.SleepLog
import com.brileren.hbi.commSdk.api.data.timeline.TimelineCategoryResponse
import com.brileren.hbi.commSdk.api.data.timeline.TimelineVideo
import com.brileren.hbi.commSdk.api.data.tos.AgreementVersions
import com.brileren.hbi.commSdk.api.data.tos.LegalTexts
import com.brileren.hbi.commSdk.api.data.tos.TermsToUpdate
import com.brileren.hbi.commSdk.api.data.tos.UpdateTermsPrivacyData
import com.brileren.hbi.commSdk.journaling.networking.journal.Journal
import com.brileren.hbi.communication.retrocloud.model.RetroCloudDeviceModel
import com.brileren.hbi.stickies.model.Sticky
import com.brileren.hbi.ui.termsofservices.data.Country
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's user and app endpoints, as Retrofit calls them. */
interface ApiService {

    @GET("/us/me/v10/babies")
    suspend fun getBabies(): Response<List<BabyResponseData>>

    @GET("/us/me/v10/settings")
    suspend fun getSettings(): Response<AppSettingsData>

    /**
     * On success, Response<Unit> endpoints like this one carry no body to read; processResponse
     * turns the missing body into Unit.
     */
    @PATCH("/us/me/v10/settings")
    suspend fun updateSettings(@Body settings: AppSettingsData): Response<Unit>

    @GET("/us/v10/countries")
    suspend fun getCountries(): Response<List<Country>>

    @GET("/us/me/v10/user-agreements")
    suspend fun getUserAgreements(): Response<UpdateTermsPrivacyData>

    @PUT("/us/me/v10/user-agreements")
    suspend fun updateUserAgreements(@Body agreements: UpdateTermsPrivacyData): Response<Unit>

    @GET("/as/v10/app/target-version")
    suspend fun getTargetVersion(): Response<TargetVersionResponse>

    @GET("/us/v10/legal-texts")
    suspend fun getLegalTexts(): Response<LegalTexts>

    /**
     * The locale is sent as ?locale=<code>, and the reply has the same type as
     * AppConfig.Agreements.Versions.current.
     */
    @GET("/us/v10/agreements")
    suspend fun getAgreements(@Query("locale") localeCode: String): Response<AgreementVersions>

    @PUT("/us/me/v10/agreements")
    suspend fun updateTerms(@Body terms: TermsToUpdate): Response<Unit>


    @POST("/us/me/v10/feedback")
    suspend fun sendFeedback(@Body data: FeedbackRequestData): Response<Unit>

    /**
     * Both values are query parameters, as in /cs/me/v10/stickies?id=a&language=en.
     */
    @GET("/cs/me/v10/stickies")
    suspend fun getSticky(@Query("id") id: String, @Query("language") language: String): Response<Sticky>

    /**
     * The body type is nullable, so a successful reply is allowed to come without a body.
     */
    @POST("/us/v10/password-reset")
    suspend fun sendLinkForPasswordReset(@Body body: UserEmail): Response<ForgotPasswordResponse?>

    @GET("/cs/me/v10/timeline/categories")
    suspend fun getTimelineCategories(@Query("language") language: String): Response<TimelineCategoryResponse>

    @GET("/cs/me/v10/timeline/videos")
    suspend fun getTimelineVideos(): Response<List<TimelineVideo>>

    /**
     * babyId fills the {babyId} path segment. The dates are sent as plain strings in whatever form
     * the caller passes, with no formatting here.
     */
    @GET("/cs/me/v10/babies/{babyId}/journals/grouped-tracking")
    suspend fun getGroupedJournalTracking(
        @Path("babyId") babyId: String,
        @Query("group") group: String,
        @Query("fromDateTime") fromDate: String,
        @Query("toDateTime") toDate: String,
    ): Response<List<Journal>>

    /**
     * Retrofit writes the Boolean query values as "true" or "false"; timezone is passed through as
     * a plain string.
     */
    @GET("/ss/me/v10/babies/{babyId}/sessions/daily")
    suspend fun getSleepLogDetailed(
        @Path("babyId") babyId: String,
        @Query("startTime") startTime: String,
        @Query("useCache") useCache: Boolean,
        @Query("forceRefresh") forceRefresh: Boolean,
        @Query("timezone") timezone: String
    ): Response<SleepLog>

    /**
     * Deletes by time range rather than by id, with startTime and endTime both sent as query
     * strings.
     */
    @DELETE("/ss/me/v10/babies/{babyId}/sessions")
    suspend fun deleteSnooSession(
        @Path("babyId") babyId: String,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String
    ): Response<Unit>

    @GET("/us/me/v10/retrocloud/devices")
    suspend fun getRetroCloudDevices(): Response<List<RetroCloudDeviceModel>>

    @GET("/us/me/v10/snoo/devices")
    suspend fun getSnooDevices(): Response<List<com.brileren.hbi.communication.snoo.model.SnooDeviceModel>>
}
