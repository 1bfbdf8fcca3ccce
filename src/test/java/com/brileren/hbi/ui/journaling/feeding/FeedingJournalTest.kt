/*
 * Launches MainActivity under Robolectric, navigates its graph to the feeding journal and works
 * the views directly, with a BackendStandIn as the API host. The before hook points the host at
 * the server, registers baby b1 and grants the journal consent; the after hook undoes this. One
 * test fills the nursing form's left and right durations through wheel picker dialogs, saves, and
 * checks the posted JSON and the nursing summary. The other seeds five journal entries and checks
 * what the nursing, bottle and solid summary tabs each list. waitFor polls, because saving and
 * loading go through the server off the main thread.
 */
package com.brileren.hbi.ui.journaling.feeding

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.HbiApplication
import com.brileren.hbi.R
import com.brileren.hbi.commSdk.api.ApiDate
import com.brileren.hbi.commSdk.api.data.baby.BabyResponseData
import com.brileren.hbi.di.SingletonC
import com.brileren.hbi.networking.model.CommonData
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.ui.journaling.feeding.fragment.bottle.FeedingJournalBottleSummaryFragment
import com.brileren.hbi.ui.journaling.feeding.fragment.solid.FeedingJournalSolidSummaryFragment
import com.brileren.hbi.ui.main.MainActivity
import com.brileren.hbi.ui.widgets.WheelTimePickerDialog
import com.brileren.hbi.utils.AppPreferences
import com.brileren.hbi.waitFor
import com.cncoderx.wheelview.WheelView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The feeding journal as MainActivity's graph hosts it: the nursing add form and the summaries, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FeedingJournalTest {
    private val server = BackendStandIn()
    /**
     * Set in open(); stop() uses it, so each test must call open().
     */
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        AppPreferences.apiHost = server.url
        ((RuntimeEnvironment.getApplication() as HbiApplication).generatedComponent() as SingletonC).commonDataBaby.setBabies(listOf(BabyResponseData("b1")))
        // Consents live in a shared static map, so the entry set here is cleared in stop().
        CommonData.TermsOfServiceData.consents["TYPE_JOURNAL_AND_NOTES"] = true
    }

    @After
    fun stop() {
        // Finishing and then draining the main looper lets the activity's teardown run before
        // consents are cleared and the server closes.
        activity.finish()
        shadowOf(Looper.getMainLooper()).idle()
        CommonData.TermsOfServiceData.consents.clear()
        server.close()
    }

    /**
     * Returns the primary fragment of the journal's child navigation host; its
     * childFragmentManager is where the duration pickers are shown.
     */
    private fun open(): Fragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
            .navController.navigate(R.id.feedingJournalFragment)
        // Navigation and fragment creation complete asynchronously, so the tab container is polled
        // for.
        waitFor { activity.findViewById<View>(R.id.feeding_journal_tab_container) != null }
        return activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
    }

    /** Picks [minutes] on the duration row [row] of the durations field. */
    private fun pickDuration(host: Fragment, row: Int, tag: String, minutes: Int) {
        (activity.findViewById<ViewGroup>(R.id.feeding_nursing_start_time_field)).getChildAt(row).performClick()
        // Drains the main looper so the picker dialog fragment is attached before it is looked up
        // by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.childFragmentManager.findFragmentByTag(tag) as WheelTimePickerDialog
        // The minutes wheel's index is used as the minute count, so index 15 is saved as 900
        // seconds.
        dialog.requireView().findViewById<WheelView>(R.id.minutes_wheel).currentIndex = minutes
        dialog.requireView().findViewById<View>(R.id.positive_button).performClick()
        // Drains again so the positive button's result reaches the form before the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aNursingSessionWithLeftAndRightDurationsIsSaved() {
        val host = open()
        waitFor { activity.findViewById<View>(R.id.feeding_nursing_end_timer_buttons) != null }
        // Taps the first end-timer button; the form is usable once the start control buttons show.
        activity.findViewById<ViewGroup>(R.id.feeding_nursing_end_timer_buttons).getChildAt(0).performClick()
        assertTrue(waitFor { activity.findViewById<View>(R.id.feeding_nursing_start_control_buttons).isShown })
        // Row 0 is the left breast and row 1 the right; 15 and 10 minutes become 900 and 600
        // seconds.
        pickDuration(host, 0, "breastfeedingLeftDurationTimePicker", 15)
        pickDuration(host, 1, "breastfeedingRightDurationTimePicker", 10)
        // The tertiary button card in the start controls is the save action.
        activity.findViewById<View>(R.id.feeding_nursing_start_control_buttons).findViewById<View>(R.id.tertiary_button_card).performClick()

        assertTrue(waitFor { server.journals.getAsJsonArray("b1")?.size() == 1 })
        val saved = server.journals.getAsJsonArray("b1")[0].asJsonObject
        assertEquals("breastfeeding", saved["type"].asString)
        val data = saved.getAsJsonObject("data")
        // lastUsedBreast is expected to be "right"; right is also the side whose duration was set
        // last here.
        assertEquals(listOf(900L, 600L, "right"), listOf(data.getAsJsonObject("left")["duration"].asLong, data.getAsJsonObject("right")["duration"].asLong, data["lastUsedBreast"].asString))
        // It shows in the nursing summary.
        activity.findViewById<TabLayout>(R.id.feeding_journal_inner_tabs).getTabAt(1)!!.select()
        // Tab 1 is the summary; it should list the one session just saved.
        assertTrue(waitFor { activity.findViewById<RecyclerView>(R.id.feeding_summary_recycler_view)?.adapter?.itemCount == 1 })
    }

    @Test
    fun theSummaryTabsListTheStandInsFeedings() {
        // Start time hoursAgo hours before now, in ApiDate form; the Long literal keeps the
        // multiplication from overflowing Int.
        fun local(hoursAgo: Int) = ApiDate.format(Date(System.currentTimeMillis() - hoursAgo * 3_600_000L))
        server.journals.add("b1", JsonArray().apply {
            // Two breastfeedings (1 and 30 hours ago), one bottle feeding, one solid food and one
            // diaper entry.
            listOf("breastfeeding" to 1, "breastfeeding" to 30, "bottlefeeding" to 2, "solidfood" to 3, "diaper" to 4).forEach { (type, h) ->
                add(JsonObject().apply { addProperty("type", type); addProperty("startTime", local(h)) })
            }
        })
        open()
        activity.findViewById<TabLayout>(R.id.feeding_journal_inner_tabs).getTabAt(1)!!.select()
        val list = { activity.findViewById<RecyclerView>(R.id.feeding_summary_recycler_view) }
        // The nursing summary shows both breastfeeding entries, including the one 30 hours old,
        // and none of the other types.
        assertTrue(waitFor { list()?.adapter?.itemCount == 2 })
        // The filter tabs' items (filter tabs > card > row > tab item).
        val filter = { n: Int -> ((activity.findViewById<ViewGroup>(R.id.feeding_journal_filter_tabs).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(n) }
        // The single child fragment of the summary host, which tells which filter's summary is
        // showing.
        val shown = { activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() }
        filter(1).performClick()
        // Filter 1 swaps in the bottle summary with its one entry; filter 2 then swaps in the
        // solid food summary.
        assertTrue(waitFor { shown() is FeedingJournalBottleSummaryFragment && list()?.adapter?.itemCount == 1 })
        filter(2).performClick()
        assertTrue(waitFor { shown() is FeedingJournalSolidSummaryFragment && list()?.adapter?.itemCount == 1 })
    }
}
