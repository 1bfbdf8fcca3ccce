/*
 * Tests journaling from four angles: the edit-session screen's result, the journal repository's
 * sleep sessions and journals against BackendStandIn, feeding logs grouped by day, and
 * JournalDeserializer choosing a class from the type field. Tests that use the network call
 * signIn() first. It points the API at the server and sets baby b1, whose id keys the sessions and
 * journals the server stores. Times are relative to now through hoursAgo and formatted with
 * ApiDate, so the ranges work on any day. Repository calls return flows, and the tests read their
 * first or last value under runBlocking.
 */
package com.brileren.hbi.ui.journaling

import android.app.Activity
import android.content.Intent
import com.brileren.hbi.HbiApplication
import com.brileren.hbi.R
import com.brileren.hbi.commSdk.api.ApiDate
import com.brileren.hbi.commSdk.api.data.baby.BabyResponseData
import com.brileren.hbi.commSdk.journaling.networking.journal.Journal
import com.brileren.hbi.commSdk.journaling.networking.journal.JournalRequestDateTime
import com.brileren.hbi.commSdk.journaling.networking.journal.diaper.DiaperChangeJournal
import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.bottlefeeding.BottleFeedingJournal
import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.breastfeeding.BreastFeedingJournal
import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.solidfoodfeeding.SolidFoodFeedingJournal
import com.brileren.hbi.commSdk.journaling.networking.journal.measurement.HeightJournal
import com.brileren.hbi.commSdk.journaling.networking.journal.measurement.WeightJournal
import com.brileren.hbi.commSdk.journaling.networking.journal.pumping.PumpingJournal
import com.brileren.hbi.di.AppModule_ProvideGetMultipleFeedingLogsUseCaseFactory
import com.brileren.hbi.di.SingletonC
import com.brileren.hbi.networking.model.journal.deserializer.JournalDeserializer
import com.brileren.hbi.networking.model.journal.enums.JournalType
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.ui.journaling.dailyoverview.parser.FeedingJournalOverlapParser
import com.brileren.hbi.ui.journaling.feeding.model.message.BottleFeedingJournalRequest
import com.brileren.hbi.ui.journaling.reusablecomponents.view.JournalingEditSessionActivity
import com.brileren.hbi.utils.AppPreferences
import com.brileren.hbi.utils.SleepDateUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hbi.core.Either
import com.hbi.core.ViewState
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Journaling: the edit-session screen, the journal repository and feeding logs against the stand-in, and journal parsing. */
@RunWith(RobolectricTestRunner::class)
class JournalingTest {
    private val server = BackendStandIn()
    private val app = RuntimeEnvironment.getApplication() as HbiApplication
    /**
     * This getter reads the component on every access, from the same application the tests run in.
     */
    private val components get() = app.generatedComponent() as SingletonC

    @After
    fun stop() = server.close()

    private fun signIn() {
        AppPreferences.apiHost = server.url
        // The baby has only an id, which is enough for the requests below.
        components.commonDataBaby.setBabies(listOf(BabyResponseData("b1")))
    }

    /**
     * For example, hoursAgo(3) is 10,800,000 ms before now. The Long literal keeps the product in
     * Long.
     */
    private fun hoursAgo(h: Int) = Date(System.currentTimeMillis() - h * 3_600_000L)

    @Test
    fun editSessionReturnsTheTimes() {
        val start = Calendar.getInstance().apply { add(Calendar.HOUR, -2) }
        val end = Calendar.getInstance()
        // Both Calendars travel as serializable extras under start_time and end_time.
        val intent = Intent(app, JournalingEditSessionActivity::class.java).putExtra("start_time", start).putExtra("end_time", end)
        val activity = Robolectric.buildActivity(JournalingEditSessionActivity::class.java, intent).setup().get()
        // Clicking card_view sets the result and finishes the screen without changing either time.
        activity.findViewById<android.view.View>(R.id.card_view).performClick()
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The Calendars are compared by time, so only the instant matters, not other Calendar
        // fields.
        assertEquals(start.time, (result.resultIntent.getSerializableExtra("start_time_result") as Calendar).time)
        assertEquals(end.time, (result.resultIntent.getSerializableExtra("end_time_result") as Calendar).time)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sleepSessionAndJournalAreSavedAndReadBack() = runBlocking {
        signIn()
        val repository = components.journalRepository
        val start = ApiDate.format(hoursAgo(3))
        val end = ApiDate.format(hoursAgo(1))
        // Creates a session from 3 h ago to 1 h ago; the flow's first value is true on success.
        assertTrue(repository.createManualSleepSession(start, end, "nap", false).first())
        // The range from 2 h ago to now overlaps that session, so one overlap is found.
        assertEquals(1, repository.checkSleepSessionOverlap(ApiDate.format(hoursAgo(2)), ApiDate.format(Date())).first().size)
        // An overlapping session is refused unless forced, and then replaces the old one.
        assertEquals(false, repository.createManualSleepSession(ApiDate.format(hoursAgo(2)), end, null, false).first())
        assertTrue(repository.createManualSleepSession(ApiDate.format(hoursAgo(2)), end, null, true).first())
        // After the forced create, the server holds a single session for b1, not two.
        assertEquals(1, server.manualSessions.getAsJsonArray("b1").size())

        // The journal is posted through restService directly, so the repository only takes part in
        // reading it back.
        components.restService.createBottleFeedingJournal(BottleFeedingJournalRequest("b1", "bottlefeeding", ApiDate.format(hoursAgo(1))))
        val range = JournalRequestDateTime(ApiDate.format(hoursAgo(2)), ApiDate.format(Date()))
        // last() takes the flow's final state, which must be Success with one bottle-feeding
        // journal.
        val read = repository.getJournals(JournalType.BOTTLEFEEDING, range).last() as ViewState.Success
        assertTrue(read.data.single() is BottleFeedingJournal)
        // There are no diaper journals in the range, which gives a Success with an empty list.
        assertTrue((repository.getJournals(JournalType.DIAPER, range).last() as ViewState.Success).data.isEmpty())
    }

    @Test
    fun feedingLogsAreGroupedByDay() = runBlocking {
        signIn()
        val today = SleepDateUtils.startOfDay(Date())
        // yesterday is the start of today minus 23 hours, which is 01:00 on the previous day.
        // Today's bottle feed is at 00:01.
        val yesterday = Date(today.time - 86_400_000L + 3_600_000L)
        server.journals.add("b1", JsonArray().apply {
            listOf("bottlefeeding" to Date(today.time + 60_000), "breastfeeding" to yesterday, "diaper" to yesterday).forEach { (type, at) ->
                add(JsonObject().apply { addProperty("type", type); addProperty("startTime", ApiDate.format(at)) })
            }
        })
        // The use case is built through its factory method from the component's parts and a new
        // FeedingJournalOverlapParser.
        val useCase = AppModule_ProvideGetMultipleFeedingLogsUseCaseFactory.provideGetMultipleFeedingLogsUseCase(
            components.apiService, components.responseProcessor, components.commonDataBaby, FeedingJournalOverlapParser()
        )
        // The range runs from two days before the start of today up to now.
        val logs = (useCase.execute(Date(today.time - 2 * 86_400_000L) to Date()).first() as Either.Value).value
        // Only two day keys appear, and yesterday holds a single breastfeeding entry, so the
        // diaper journal is left out of the feeding logs.
        assertEquals(setOf(today, SleepDateUtils.startOfDay(yesterday)), logs.keys)
        assertTrue(logs[today]!!.single() is BottleFeedingJournal)
        assertTrue(logs[SleepDateUtils.startOfDay(yesterday)]!!.single() is BreastFeedingJournal)
    }

    @Test
    fun journalTypeSelectsTheClass() {
        val gson = GsonBuilder().registerTypeAdapter(Journal::class.java, JournalDeserializer()).create()
        // The type is matched regardless of case: "BottleFeeding" still maps to
        // BottleFeedingJournal.
        val expected = mapOf(
            "BottleFeeding" to BottleFeedingJournal::class.java, "breastfeeding" to BreastFeedingJournal::class.java,
            "solidfood" to SolidFoodFeedingJournal::class.java, "diaper" to DiaperChangeJournal::class.java,
            "pumping" to PumpingJournal::class.java, "height" to HeightJournal::class.java, "weight" to WeightJournal::class.java,
        )
        expected.forEach { (type, kind) ->
            assertEquals(kind, gson.fromJson("""{"type":"$type","startTime":"2024-01-02T03:04:05Z"}""", Journal::class.java).javaClass)
        }
        // A type that is not in the map, such as sleeping, gives null rather than an exception.
        assertNull(gson.fromJson("""{"type":"sleeping"}""", Journal::class.java))
    }
}
