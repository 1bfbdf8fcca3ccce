/*
 * Seeds a BackendStandIn with one day's sleep log and three journal entries spread over that day
 * and the next. It then points the app's API host at the server, registers baby b1 and reads the
 * daily overview stream from the app's singleton component. The test checks that sleep sessions,
 * diaper changes and feedings land on the day their start time falls in. The server must be filled
 * and apiHost set before streamItems is collected, since the items are fetched from that host.
 */
package com.brileren.hbi.ui.journaling.dailyoverview

import com.brileren.hbi.HbiApplication
import com.brileren.hbi.commSdk.api.ApiDate
import com.brileren.hbi.commSdk.api.data.baby.BabyResponseData
import com.brileren.hbi.di.SingletonC
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.utils.AppPreferences
import com.brileren.hbi.utils.DateUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hbi.core.ViewState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Date

/** GetDailyOverviewItems as the components build it: sleep, diaper changes and feedings grouped into days. */
@RunWith(RobolectricTestRunner::class)
class GetDailyOverviewItemsTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets its own server and
     * seeded data.
     */
    private val server = BackendStandIn()

    @After
    fun stop() = server.close()

    /**
     * Writes a Date as an ISO-8601 offset date-time in the JVM's default zone; the sleep log's
     * startTime uses this form, while journal entries use ApiDate.format.
     */
    private fun iso(date: Date) = OffsetDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault()).toString()

    @Test
    fun groupsTheSessionsOfEachDay() = runBlocking {
        // Midnight three days back, so both day and next lie wholly in the past.
        val day = DateUtils.startOfDay(DateUtils.addDays(Date(), -3))
        val next = DateUtils.addDays(day, 1)
        // One detailed level starting hour hours after day's midnight and lasting 1800 seconds, so
        // s1 runs 02:00–02:30 and s2 13:00–13:30.
        val level = { id: String, hour: Int -> JsonObject().apply { addProperty("sessionId", id); addProperty("startTime", iso(DateUtils.addHours(day, hour))); addProperty("stateDuration", 1800) } }
        server.sleepLogs.add("b1", JsonObject().apply {
            // The sleep log is keyed by baby id, then by the ApiDate-formatted day.
            add(ApiDate.format(day), JsonObject().apply { add("detailedLevels", JsonArray().apply { add(level("s1", 2)); add(level("s2", 13)) }) })
        })
        val journal = { type: String, date: Date -> JsonObject().apply { addProperty("type", type); addProperty("startTime", ApiDate.format(date)) } }
        server.journals.add("b1", JsonArray().apply {
            // Diaper at 10:00 and bottle feeding at 14:00 on day; diaper at 01:00 on next.
            add(journal("DIAPER", DateUtils.addHours(day, 10)))
            add(journal("BOTTLEFEEDING", DateUtils.addHours(day, 14)))
            add(journal("DIAPER", DateUtils.addHours(next, 1)))
        })
        AppPreferences.apiHost = server.url
        val components = (RuntimeEnvironment.getApplication() as HbiApplication).generatedComponent() as SingletonC
        // b1 matches the key used in sleepLogs and journals above.
        components.commonDataBaby.setBabies(listOf(BabyResponseData("b1")))

        // first skips Loading emissions; if the first other state is not Success, the cast throws
        // and the test fails.
        val days = (components.getDailyOverviewItems().streamItems(day, next).first { it !is ViewState.Loading } as ViewState.Success).data
        assertEquals(listOf(day, next), days.map { it.date })
        assertEquals(listOf("s1", "s2"), days[0].sleepLevels!!.map { it.sessionId })
        assertEquals(1, days[0].diaperChanges!!.size)
        assertEquals(1, days[0].feedings!!.size)
        // Both sessions are counted once between the day and night counts, whichever way they
        // split.
        assertEquals(2, days[0].daySleepCount() + days[0].nightSleepCount())
        // The next day has no sleep and no feeding, and its own diaper change.
        assertEquals(0, days[1].sleepLevels!!.size)
        // With no feeding, the day's feedings are expected to be null, while sleepLevels for a day
        // without sleep is an empty list.
        assertEquals(null, days[1].feedings)
        assertEquals(DateUtils.addHours(next, 1), days[1].diaperChanges!!.single().journalStartTime)
    }
}
