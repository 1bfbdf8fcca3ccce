/*
 * Launches MainActivity under Robolectric, navigates to the sleep journal and drives its timer,
 * manual entry and summary tab, with a BackendStandIn as the API host. The before hook registers
 * baby b1 and grants the journal consent. The after hook finishes the activity, clears consents,
 * resets the shared sleep timer and closes the server, since all three outlive a test. The tests
 * press buttons, answer AlertDialogs found through ShadowDialog, and poll the server's running and
 * manual sessions with waitFor. Timing steps follow the order the screen needs: open, let the
 * running-session look-up finish, then act.
 */
package com.brileren.hbi.ui.journaling.sleep

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.brileren.hbi.HbiApplication
import com.brileren.hbi.R
import com.brileren.hbi.commSdk.api.data.baby.BabyResponseData
import com.brileren.hbi.di.SingletonC
import com.brileren.hbi.networking.model.CommonData
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.ui.journaling.reusablecomponents.view.JournalingSleepTimerComponent
import com.brileren.hbi.ui.journaling.sleep.viewmodel.AddSleepJournalFragmentViewModel
import com.brileren.hbi.ui.main.MainActivity
import com.brileren.hbi.ui.main.MainActivityViewModel
import com.brileren.hbi.utils.AppPreferences
import com.brileren.hbi.utils.HbiTimer
import com.brileren.hbi.waitFor
import com.brileren.hbi.commSdk.api.ApiDate
import com.brileren.hbi.utils.DateUtils
import com.brileren.hbi.utils.SleepDateUtils
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Date
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The sleep journal as MainActivity's graph hosts it: the timer, the manual entry and the summary tab, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SleepJournalTest {
    private val server = BackendStandIn()
    /**
     * Set in open(); stop() finishes it, so every test must call open().
     */
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        AppPreferences.apiHost = server.url
        ((RuntimeEnvironment.getApplication() as HbiApplication).generatedComponent() as SingletonC).commonDataBaby.setBabies(listOf(BabyResponseData("b1")))
        // Consents are a shared static map; a test may clear them, and stop() clears them after
        // each test.
        CommonData.TermsOfServiceData.consents["TYPE_JOURNAL_AND_NOTES"] = true
    }

    @After
    fun stop() {
        activity.finish()
        shadowOf(Looper.getMainLooper()).idle()
        CommonData.TermsOfServiceData.consents.clear()
        // HbiTimer.forTag returns a timer shared under that tag, so it is reset to keep one test's
        // state out of the next.
        HbiTimer.forTag("SLEEP_TIMER_TAG").reset()
        server.close()
    }

    /** Opens the journal; its first look-up of the running session is let finish. */
    private fun open(): AddSleepJournalFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
            .navController.navigate(R.id.sleepJournalFragment)
        // Waits for the timer view to exist after the navigation.
        waitFor { activity.findViewById<View>(R.id.sleep_timer) != null }
        // Twenty times, advances the paused main looper by 20 ms and sleeps 20 ms in real time, so
        // work finishing off the main thread can post back and run.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        // Host fragment, then journal fragment, then the AddSleepJournalFragment in the tab
        // container.
        return activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.findFragmentById(R.id.sleep_journal_tab_container) as AddSleepJournalFragment
    }

    /**
     * The tertiary button card inside the given control bar is the save action.
     */
    private fun tapSave(controls: Int) = activity.findViewById<View>(controls).findViewById<View>(R.id.tertiary_button_card).performClick()

    /**
     * The most recently shown dialog, or null if none has been shown.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    private fun hoursAgo(h: Double) = Calendar.getInstance().apply { timeInMillis -= (h * 3_600_000).toLong() }

    @Test
    fun theTimerStartsAndStopsASession() {
        open()
        // The timer component's first child is its start/stop button.
        val button = (activity.findViewById<ViewGroup>(R.id.timer_component)).getChildAt(0)
        // Without the journal consent the pop-up asks for it and the timer goes back.
        CommonData.TermsOfServiceData.consents.clear()
        button.performClick()
        // With the consent cleared, the tap shows the journal consent pop-up instead of starting.
        assertEquals(activity.getString(R.string.journal_consent_body), dialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming the pop-up asks MainActivity's view model to open the consent screen.
        assertEquals(true, ViewModelProvider(activity)[MainActivityViewModel::class.java].openJournalConsent.value)
        // Nothing reached the server and the timer stayed at its initial state.
        assertTrue(!server.runningSessions.has("b1") && HbiTimer.forTag("SLEEP_TIMER_TAG").state.value == HbiTimer.TimerState.ON_INITIAL_STATE)

        CommonData.TermsOfServiceData.consents["TYPE_JOURNAL_AND_NOTES"] = true
        // First tap starts a running session on the server; second tap stops it and a manual
        // session with an end time is saved.
        button.performClick()
        assertTrue(waitFor { server.runningSessions.has("b1") })
        button.performClick()
        assertTrue(waitFor { server.manualSessions.getAsJsonArray("b1")?.size() == 1 })
        assertTrue(server.manualSessions.getAsJsonArray("b1")[0].asJsonObject.has("endTime"))
        // Moved back (as the edit screen hands the times back) and saved, it reaches the stand-in with its new times.
        val start = hoursAgo(2.0).time
        activity.findViewById<JournalingSleepTimerComponent>(R.id.sleep_timer).editSleepTimes(start, hoursAgo(1.0).time)
        tapSave(R.id.end_controls)
        // The saved start time must equal the new start in DateUtils.formatDateTime form.
        assertTrue(waitFor { server.manualSessions.getAsJsonArray("b1")[0].asJsonObject["startTime"].asString == DateUtils.formatDateTime(start) })

        // Cancel, confirmed, deletes the stopped session.
        activity.findViewById<View>(R.id.end_controls).findViewById<View>(R.id.primary_button_card).performClick()
        // Confirms the delete dialog opened by the cancel button.
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Both the manual and running session for b1 are gone.
        assertTrue(waitFor { server.manualSessions.getAsJsonArray("b1").size() == 0 && !server.runningSessions.has("b1") })
    }

    @Test
    fun aManualEntryIsCheckedSavedAndOverwritesWhenConfirmed() {
        val fragment = open()
        (activity.findViewById<ViewGroup>(R.id.manual_start_timer)).getChildAt(0).performClick()
        waitFor { activity.findViewById<View>(R.id.start_controls).isShown }
        // Scoped to the fragment, the same instance the screen itself uses, so setting its
        // calendars drives the form.
        val viewModel = ViewModelProvider(fragment)[AddSleepJournalFragmentViewModel::class.java]

        // Start after end: the error, and nothing saved.
        viewModel.startCalendar.value = hoursAgo(1.0)
        // Start 1 hour ago and end 3 hours ago, so the end comes first.
        viewModel.endCalendar.value = hoursAgo(3.0)
        tapSave(R.id.start_controls)
        assertEquals(activity.getString(R.string.sleep_journal_start_after_end), dialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog()!!.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // No session was posted: b1 has no array at all.
        assertNull(server.manualSessions.getAsJsonArray("b1"))

        // A valid one is saved.
        viewModel.startCalendar.value = hoursAgo(3.0)
        viewModel.endCalendar.value = hoursAgo(1.0)
        tapSave(R.id.start_controls)
        assertTrue(waitFor { server.manualSessions.getAsJsonArray("b1")?.size() == 1 })
        // The saved session's id, to tell later whether it was replaced.
        val first = server.manualSessions.getAsJsonArray("b1")[0].asJsonObject["_id"]

        // One that overlaps it asks first, and replaces it when confirmed.
        viewModel.startCalendar.value = hoursAgo(2.0)
        // 2h–0.5h ago overlaps the saved 3h–1h session.
        viewModel.endCalendar.value = hoursAgo(0.5)
        tapSave(R.id.start_controls)
        assertTrue(waitFor { dialog()?.findViewById<TextView>(android.R.id.message)?.text == activity.getString(R.string.sleep_journal_overwrite_body) })
        // While the dialog waits, the first session is still the only one.
        assertEquals(first, server.manualSessions.getAsJsonArray("b1").single().asJsonObject["_id"])
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After confirmation there is again one session, with a different id.
        assertTrue(waitFor { server.manualSessions.getAsJsonArray("b1").single().asJsonObject["_id"] != first })
        // The saved session shows in the summary tab.
        activity.findViewById<TabLayout>(R.id.sleep_journal_inner_tabs).getTabAt(1)!!.select()
        // Tab 1 is the summary; it shows the one saved session.
        assertTrue(waitFor { activity.findViewById<RecyclerView>(R.id.sleep_summary_recycler_view)?.adapter?.itemCount == 1 })
    }

    @Test
    fun theSummaryTabListsTheWeeksSessions() {
        // Week start comes from DateUtils while today comes from SleepDateUtils.
        val weekStart = DateUtils.currentWeekStartCalendar().time
        val today = SleepDateUtils.startOfDay(Date())
        fun level(id: String, hour: Int) = JsonObject().apply {
            // Each level is ASLEEP and lasts 1800 seconds; its start is hour hours after today's
            // midnight in the default zone.
            addProperty("level", "ASLEEP"); addProperty("sessionId", id); addProperty("stateDuration", 1800)
            addProperty("startTime", OffsetDateTime.ofInstant(Instant.ofEpochMilli(today.time + hour * 3_600_000L), ZoneId.systemDefault()).toString())
        }
        server.sleepLogs.add("b1", JsonObject().apply {
            // An empty entry for every day from the week's start through today, then today's is
            // replaced by one holding the levels.
            generateSequence(weekStart) { DateUtils.addDays(it, 1) }.takeWhile { !it.after(today) }.forEach { add(ApiDate.format(it), JsonObject()) }
            // s1 appears twice at 01:00 and s2 once at 03:00.
            add(ApiDate.format(today), JsonObject().apply { add("detailedLevels", JsonArray().apply { add(level("s1", 1)); add(level("s1", 1)); add(level("s2", 3)) }) })
        })
        open()
        activity.findViewById<TabLayout>(R.id.sleep_journal_inner_tabs).getTabAt(1)!!.select()
        // Two rows: the two s1 levels give one item, s2 the other.
        assertTrue(waitFor { activity.findViewById<RecyclerView>(R.id.sleep_summary_recycler_view)?.adapter?.itemCount == 2 })
        val list = activity.findViewById<RecyclerView>(R.id.sleep_summary_recycler_view)
        // Waits until row 1 is bound as well.
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        // Times use the device's short time format, as the rows do.
        val time = android.text.format.DateFormat.getTimeFormat(activity)
        // Row 0 is expected to read 01:00–02:00, one hour, for two s1 levels of 1800 seconds each.
        assertEquals("${time.format(Date(today.time + 3_600_000))} - ${time.format(Date(today.time + 2 * 3_600_000))}",
            (list.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
    }
}
