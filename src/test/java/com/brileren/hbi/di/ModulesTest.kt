/*
 * Runs the timeline and sleep use cases, taken from the application's generated SingletonC
 * component, against a BackendStandIn whose url goes into AppPreferences.apiHost before each test.
 * Each test seeds the server's JSON collections, reads the first value the use case's flow emits
 * and unwraps the Either. The default locale is saved when the test instance is built and restored
 * after each test, because the timeline test switches it to choose a language.
 */
package com.brileren.hbi.di

import com.brileren.hbi.HbiApplication
import com.brileren.hbi.commSdk.api.ApiDate
import com.brileren.hbi.commSdk.api.data.sleep.SleepLog
import com.brileren.hbi.commSdk.api.data.timeline.TimelineCategory
import com.brileren.hbi.commSdk.api.data.timeline.TimelineCategoryResponse
import com.brileren.hbi.commSdk.api.data.timeline.TimelineVideo
import com.brileren.hbi.commSdk.error.api.ApiError
import com.brileren.hbi.commSdk.usecase.sleep.GetMultipleSleepLogsParams
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.utils.AppPreferences
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hbi.core.Either
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ModulesTest {
    private val server = BackendStandIn()
    private val locale = Locale.getDefault()

    @Before
    fun seed() {
        AppPreferences.apiHost = server.url
    }

    @After
    fun stop() {
        Locale.setDefault(locale)
        server.close()
    }

    private fun component() = (RuntimeEnvironment.getApplication() as HbiApplication).generatedComponent() as SingletonC

    private fun category(id: String, title: String) = JsonObject().apply { addProperty("id", id); addProperty("title", title) }

    @Test
    fun timelineUseCasesAnswerWithTheCategoriesOfTheLanguageAndTheVideos() = runBlocking {
        server.timelineCategories.add("en", JsonArray().apply { add(category("c1", "Sleep")) })
        server.timelineCategories.add("de", JsonArray().apply { add(category("c1", "Schlaf")); add(category("c2", "Essen")) })
        server.timelineVideos.add(JsonObject().apply {
            addProperty("playbackId", "v1"); addProperty("jwtToken", "play-1"); addProperty("jwtThumbnailToken", "thumb-1")
        })
        // German is set after seeding, so the categories use case answers with the "de" list,
        // Schlaf then Essen in the server's order, and the single "en" entry is left out.
        Locale.setDefault(Locale.GERMAN)

        val categories = component().getTimelineCategoriesUseCase().execute().first()
        assertEquals(listOf("Schlaf", "Essen"), ((categories as Either.Value<TimelineCategoryResponse>).value.result.map(TimelineCategory::title)))
        val videos = component().getTimelineVideosUseCase().execute().first()
        assertEquals(listOf(TimelineVideo("v1", "play-1", "thumb-1")), (videos as Either.Value).value)
    }

    @Test
    fun sleepLogsComeByDateUnlessAnyDateFails() = runBlocking {
        // 1_700_086_400_000 is day1 plus 86_400_000 ms, one day later, and day3 adds one more day.
        // Each log is keyed by ApiDate.format of its date.
        val day1 = Date(1_700_000_000_000)
        val day2 = Date(1_700_086_400_000)
        server.sleepLogs.add("b1", JsonObject().apply {
            add(ApiDate.format(day1), JsonObject().apply { addProperty("totalSleep", 100) })
            add(ApiDate.format(day2), JsonObject().apply { addProperty("totalSleep", 200) })
        })
        val useCase = component().getMultipleSleepLogsUseCase()

        // The dates are asked for as day2 then day1, and the result keeps that order, pairing each
        // date with its log: totalSleep 200, then 100.
        val logs = useCase.execute(GetMultipleSleepLogsParams("b1", listOf(day2, day1), useCache = false, forceRefresh = true)).first()
        assertEquals(listOf(day2 to SleepLog(totalSleep = 200), day1 to SleepLog(totalSleep = 100)), (logs as Either.Value).value)

        val day3 = Date(1_700_172_800_000)
        // From here on the sessions path fails on the server, so asking for day1, which has data,
        // together with day3 gives one Either.Error carrying ApiError.ServerError instead of a
        // partial list.
        server.failing.add("/ss/me/v10/babies/b1/sessions/daily")
        val failed = useCase.execute(GetMultipleSleepLogsParams("b1", listOf(day1, day3), useCache = false, forceRefresh = true)).first()
        assertTrue((failed as Either.Error).error is ApiError.ServerError)
    }
}
