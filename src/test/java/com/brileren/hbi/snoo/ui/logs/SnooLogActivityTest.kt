/*
 * Drives SnooLogActivity over sleep logs seeded for baby b1 on the BackendStandIn. open writes one
 * JSON entry per day keyed by ApiDate.format, registers b1 with the component's commonDataBaby and
 * launches the activity with a SnooDeviceModel extra. Each day's levels come from level, which
 * places a 30-minute state at a given hour of that day. The summary test clicks and deletes rows,
 * the weekly test checks totals, chart bars and the pager position, and the daily test pages
 * between days and feeds touch points into the daily fragment. tab and selectTab reach the shown
 * tab's fragment after a switch.
 */
package com.brileren.hbi.snoo.ui.logs

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.HbiApplication
import com.brileren.hbi.R
import com.brileren.hbi.commSdk.api.ApiDate
import com.brileren.hbi.commSdk.api.data.baby.BabyResponseData
import com.brileren.hbi.communication.snoo.model.SnooDeviceModel
import com.brileren.hbi.di.SingletonC
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.snoo.ui.logs.fragment.SnooSleepSummaryFragment
import com.brileren.hbi.snoo.ui.logs.fragment.SwipeDeleteListener
import com.brileren.hbi.snoo.ui.logs.main.SnooLogActivity
import com.brileren.hbi.utils.AppPreferences
import com.brileren.hbi.utils.SleepDateUtils
import com.brileren.hbi.waitFor
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import androidx.viewpager2.widget.ViewPager2
import com.brileren.hbi.snoo.ui.logs.adapter.SnooSleepOverviewSliderViewHolder
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.JournalSessionData
import com.brileren.hbi.snoo.ui.logs.fragment.SessionSelectedReference
import com.brileren.hbi.snoo.ui.logs.fragment.ShapeClickReference
import com.brileren.hbi.snoo.ui.logs.fragment.SnooSleepDailyOverviewFragment
import com.brileren.hbi.snoo.ui.logs.fragment.SnooSleepWeeklyOverviewFragment
import android.graphics.Point
import com.brileren.hbi.snoo.ui.logs.views.WeeklyReportItemsView
import com.brileren.hbi.ui.manualsleepsessions.activity.ManualSleepSessionActivity
import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.tabs.TabLayout
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface

/** The SNOO log screen opened with its device: its summary, daily and weekly tabs over the stand-in's sessions. */
@RunWith(RobolectricTestRunner::class)
class SnooLogActivityTest {
    private val server = BackendStandIn()
    /**
     * Midnight of the current day by SleepDateUtils.startOfDay; every seeded time is an offset
     * from a day start like this one.
     */
    private val today = SleepDateUtils.startOfDay(Date())

    @After
    fun stop() = server.close()

    private fun level(sessionId: String, hour: Int, day: Date = today, level: String = "BASELINE") = JsonObject().apply {
        addProperty("level", level)
        addProperty("sessionId", sessionId)
        // Every level lasts 1800 seconds, 30 minutes, so a level at hour 5 runs from 5:00 to 5:30.
        addProperty("stateDuration", 1800)
        // The start is the day start plus hour hours, written as an ISO-8601 offset time in the
        // system zone. For example, hour 3 on today gives today at 03:00 with the local offset.
        addProperty("startTime", java.time.OffsetDateTime.ofInstant(java.time.Instant.ofEpochMilli(day.time + hour * 3_600_000L), java.time.ZoneId.systemDefault()).toString())
    }

    /** Gives the stand-in baby b1's logs of [days] ({day: (levels, totalSleep)}) and opens the log screen with its device. */
    private fun open(days: Map<Date, Pair<List<JsonObject>, Int>>): SnooLogActivity {
        server.sleepLogs.add("b1", JsonObject().apply {
            days.forEach { (day, log) ->
                add(ApiDate.format(day), JsonObject().apply {
                    add("detailedLevels", JsonArray().apply { log.first.forEach { add(it) } })
                    addProperty("totalSleep", log.second)
                    // The longest sleep is always half the total, for example 5400 gives 2700; the
                    // weekly test's longest figure comes from this.
                    addProperty("longestSleep", log.second / 2)
                })
            }
        })
        AppPreferences.apiHost = server.url
        val app = RuntimeEnvironment.getApplication() as HbiApplication
        (app.generatedComponent() as SingletonC).commonDataBaby.setBabies(listOf(BabyResponseData("b1")))
        val intent = Intent(app, SnooLogActivity::class.java).putExtra("snoo_device_logs_model_key", SnooDeviceModel())
        return Robolectric.buildActivity(SnooLogActivity::class.java, intent).setup().get()
    }

    /** NavHostFragment > JournalOverviewLogFragment > SnooLogFragment > the tab shown. */
    private fun tab(activity: SnooLogActivity) =
        (1..3).fold(activity.supportFragmentManager.fragments.single()) { f, _ -> f.childFragmentManager.fragments.single() }

    private fun selectTab(activity: SnooLogActivity, title: Int) {
        val tabs = activity.findViewById<TabLayout>(R.id.snoo_log_tabs)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == activity.getString(title) }.select()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun summaryListsTheDaysSessionsOpensAManualOneAndDeletesOne() {
        // m1 at 0:00 is the only MANUAL level, and s1 and s2 follow at 1:00 and 3:00. The rows are
        // therefore the add row, m1, s1 and s2.
        val activity = open(mapOf(today to (listOf(level("m1", 0, level = "MANUAL"), level("s1", 1), level("s2", 3)) to 5400)))
        val list = activity.findViewById<RecyclerView>(R.id.sleep_summary_recycler_view)
        // The add row, then one row per session.
        assertTrue(waitFor { list.adapter?.itemCount == 4 && list.findViewHolderForAdapterPosition(2) != null })
        assertTrue((list.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text == activity.getString(R.string.summary_add_sleep_session))

        // A SNOO session is not edited; the manual one opens the manual session editor in edit mode.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Row 2 is s1, a SNOO session, and row 1 is m1, so only this second click is expected to
        // start an activity.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ManualSleepSessionActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("isEditManualSleepSessionMode", false))
        // No further activity was started, which shows the click on s1 launched nothing.
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        val summary = tab(activity) as SnooSleepSummaryFragment
        // Asks to delete position 2, s1, as a swipe would. Nothing is removed until the dialog's
        // positive button is pressed.
        SwipeDeleteListener(summary).onClick(2)
        waitFor { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { list.adapter?.itemCount == 3 })
        // With s1 gone, s2 moves up to position 2, behind the add row and m1.
        assertEquals("s2", summary.snooSleepSummaryAdapter.items[2].sessionId)
        // The server's stored day loses s1 as well, so three levels become two.
        assertEquals(2, server.sleepLogs.getAsJsonObject("b1").getAsJsonObject(ApiDate.format(today)).getAsJsonArray("detailedLevels").size())
    }

    @Test
    fun weeklyTabShowsTheWeeksTotals() {
        val weekStart = SleepDateUtils.getWeekStartDate(today)
        // Day i of the week totals (i + 1) hours, from 3600 to 25200 seconds, with no levels.
        val activity = open((0 until 7).associate { SleepDateUtils.addDays(weekStart, it) to (emptyList<JsonObject>() to (it + 1) * 3600) })
        selectTab(activity, R.string.snoo_log_tab_weekly)
        val weekly = tab(activity) as SnooSleepWeeklyOverviewFragment
        val totals = activity.findViewById<WeeklyReportItemsView>(R.id.reportItems)
        // 1h + 2h + ... + 7h in the week: 28h in all, averaged over the week's days up to today, the longest 3h 30m.
        assertTrue(waitFor { totals.childCount == 3 })
        // The average divides 1680 minutes by the number of days from the week start through
        // today. On the week's third day that is 560 minutes, shown as 9h 20m.
        val perDay = 28 * 60 / (SleepDateUtils.daysBetween(weekStart, today) + 1)
        assertEquals(listOf("Total sleep: 28h 0m", "Average per day: ${perDay / 60}h ${perDay % 60}m", "Longest sleep: 3h 30m"),
            (0 until 3).map { (totals.getChildAt(it) as TextView).text.toString() })
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        // The weekly pager starts on its last page.
        assertEquals(pager.adapter!!.itemCount - 1, pager.currentItem)
        val chart = activity.findViewById<BarChart>(R.id.weeklyChart)
        // Each bar holds the day's total in minutes: 3600 seconds becomes 60f, up to 420f for the
        // seventh day.
        assertEquals((1..7).map { it * 60f }, chart.data.dataSets.single().entries.map { it.y })
        assertTrue(weekly.isVisible)
    }

    @Test
    fun dailyTabShowsTheDaysSessionsPagesToThePreviousDayAndShowsASessionTouched() {
        // Three days are seeded: two days ago with one session, yesterday with three (the middle
        // one at LEVEL3), and today with two.
        val yesterday = SleepDateUtils.addDays(today, -1)
        val activity = open(mapOf(
            SleepDateUtils.addDays(today, -2) to (listOf(level("a1", 2, SleepDateUtils.addDays(today, -2))) to 1800),
            yesterday to (listOf(level("y1", 1, yesterday), level("y2", 5, yesterday, "LEVEL3"), level("y3", 9, yesterday)) to 5400),
            today to (listOf(level("s1", 1), level("s2", 3)) to 3600)
        ))
        selectTab(activity, R.string.snoo_log_tab_daily)
        val pager = activity.findViewById<ViewPager2>(R.id.snooSleepViewPager)
        val title = activity.findViewById<TextView>(R.id.snoo_log_page_title)
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, and the holder for the
        // current item stays null until that page is bound.
        fun page() = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem) as SnooSleepOverviewSliderViewHolder?
        fun sessions() = page()?.sessionShapes?.count { it.session is JournalSessionData.JournalSessionSleepData || it.session is JournalSessionData.JournalSessionSoothingData }
        // The loaded days, oldest first: today is shown with its two sessions on the U shape.
        assertTrue(waitFor { pager.adapter?.itemCount == 3 && pager.currentItem == 2 && sessions() == 2 })
        assertEquals(SleepDateUtils.format(today, "MMM d"), title.text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.journalDayOverview).text.startsWith("Total sleep 1h 0m"))

        // Page 1 is yesterday: three sessions and 5400 seconds in total, shown as 1h 30m.
        pager.currentItem = 1
        assertTrue(waitFor { sessions() == 3 })
        assertEquals(SleepDateUtils.format(yesterday, "MMM d"), title.text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.journalDayOverview).text.startsWith("Total sleep 1h 30m"))

        // A double tap on the shape opens the zoom mode; touching the shape at 5:10 then shows the session running then.
        val daily = tab(activity) as SnooSleepDailyOverviewFragment
        ShapeClickReference(daily)(2)
        // Waits until the zoom slider holds more than 201 items and a page holder is selected,
        // because the touch calls below pass that holder's hash.
        assertTrue(waitFor { (activity.findViewById<RecyclerView>(R.id.minutesSlider).adapter?.itemCount ?: 0) > 201 && daily.snooSleepSliderAdapter.selectedHolderHash != 0 })
        // The first value is seconds into the day: 5 * 3600 + 600 = 18600, which is 5:10 and falls
        // inside y2's 5:00 to 5:30 at LEVEL3.
        SessionSelectedReference(daily)(Triple(5 * 3600 + 600, Point(0, 0), daily.snooSleepSliderAdapter.selectedHolderHash))
        assertTrue(waitFor { activity.findViewById<TextView>(R.id.level).text.startsWith("Level 3") })
        // An empty stretch spans its own gap within the day: before the first session, after the last one up to midnight.
        val gap = activity.findViewById<TextView>(R.id.sessionTime)
        // 1800 seconds is 0:30, before y1 starts at 1:00, so the gap runs from midnight to 1:00,
        // one hour.
        SessionSelectedReference(daily)(Triple(1800, Point(0, 0), daily.snooSleepSliderAdapter.selectedHolderHash))
        assertTrue(waitFor { gap.text == "12:00 AM - 1:00 AM / 1h 0m" })
        // 20 * 3600 is 20:00, after y3 ends at 9:30, so the gap runs on to midnight: 14h 30m.
        SessionSelectedReference(daily)(Triple(20 * 3600, Point(0, 0), daily.snooSleepSliderAdapter.selectedHolderHash))
        assertTrue(waitFor { gap.text == "9:30 AM - 12:00 AM / 14h 30m" })
    }
}
