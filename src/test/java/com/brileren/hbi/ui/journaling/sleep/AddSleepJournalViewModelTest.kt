/*
 * Tests AddSleepJournalFragmentViewModel in two ways. One test takes the view model from a running
 * MainActivity, saves a manual sleep session to a BackendStandIn and queries overlaps against it.
 * The other builds the view model directly from the component's journal repository and checks its
 * pure date rules and duration label, with no server.
 */
package com.brileren.hbi.ui.journaling.sleep

import androidx.lifecycle.ViewModelProvider
import com.brileren.hbi.HbiApplication
import com.brileren.hbi.commSdk.api.ApiDate
import com.brileren.hbi.commSdk.api.data.baby.BabyResponseData
import com.brileren.hbi.di.SingletonC
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.ui.journaling.sleep.viewmodel.AddSleepJournalFragmentViewModel
import com.brileren.hbi.ui.main.MainActivity
import com.brileren.hbi.utils.AppPreferences
import com.brileren.hbi.utils.DateUtils
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sleep journal's view model, made by the program's components, saves a manual session to the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddSleepJournalViewModelTest {
    private val server = BackendStandIn()
    private val app = RuntimeEnvironment.getApplication() as HbiApplication

    @After
    fun stop() = server.close()

    /**
     * A Date h hours before now; the Long literal keeps the product from overflowing Int.
     */
    private fun hoursAgo(h: Int) = Date(System.currentTimeMillis() - h * 3_600_000L)

    @Test
    fun savesAManualSleepSession() = runBlocking {
        // Set before the activity is built so every request goes to this server.
        AppPreferences.apiHost = server.url
        (app.generatedComponent() as SingletonC).commonDataBaby.setBabies(listOf(BabyResponseData("b1")))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Scoped to the activity here, unlike the journal screen, which scopes it to its fragment.
        val viewModel = ViewModelProvider(activity)[AddSleepJournalFragmentViewModel::class.java]

        // The note set beforehand is sent with the session.
        viewModel.entryNote.value = "nap"
        // first takes the call's first emission, expected true, for a session from 3 hours ago to
        // 1 hour ago.
        assertTrue(viewModel.createManualSleepSession(ApiDate.format(hoursAgo(3)), ApiDate.format(hoursAgo(1)), false).first())
        val saved = server.manualSessions.getAsJsonArray("b1").single().asJsonObject
        assertEquals("nap", saved["note"].asString)
        // The window from 2 hours ago to now overlaps the saved 3h–1h session, so one overlap is
        // returned.
        assertEquals(1, viewModel.checkSleepSessionOverlap(ApiDate.format(hoursAgo(2)), ApiDate.format(Date())).first().size)
    }

    @Test
    fun checksTheManualEntryRules() {
        val viewModel = AddSleepJournalFragmentViewModel((app.generatedComponent() as SingletonC).journalRepository)
        val start = DateUtils.normalizeDate(hoursAgo(2))
        // 4 min 59 s is under five minutes, exactly 5 min is not, so the bound is exclusive.
        assertTrue(viewModel.isSpanUnderFiveMinutes(start, Date(start.time + 4 * 60_000 + 59_000)))
        assertFalse(viewModel.isSpanUnderFiveMinutes(start, Date(start.time + 5 * 60_000)))
        // 25 hours counts as over one day.
        assertTrue(viewModel.isSpanOverOneDay(start, Date(start.time + 25 * 3_600_000L)))
        // 31 days back is outside the allowed range and 29 days back inside it; the limit lies
        // between.
        assertFalse(viewModel.isWithinMaxDays(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -31) }.time))
        assertTrue(viewModel.isWithinMaxDays(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -29) }.time))
        // End must be strictly after start: 1 ms later passes, equal times fail.
        assertTrue(viewModel.isEndAfterStart(start, Date(start.time + 1)))
        assertFalse(viewModel.isEndAfterStart(start, start))
        viewModel.startCalendar.value = Calendar.getInstance().apply { time = start }
        viewModel.endCalendar.value = Calendar.getInstance().apply { time = Date(start.time + 65 * 60_000) }
        // Recomputes label and controls from both calendars; a 65-minute span reads "1h 5m" and
        // enables save.
        viewModel.onDatesChanged()
        assertEquals("1h 5m", viewModel.durationLabel.value)
        assertTrue(viewModel.entryControls.saveEnabled)
    }
}
