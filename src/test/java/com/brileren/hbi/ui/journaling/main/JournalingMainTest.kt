/*
 * Runs the app under Robolectric against a local HTTP server object and checks what the journaling
 * screens show. Each test fills the server's collections (babies, settings, sleep logs, journals)
 * before the app starts and points AppPreferences.apiHost at server.url. Loading is asynchronous,
 * so every check on loaded data first polls with waitFor and only then reads views. The first two
 * tests start through boot, which runs the launcher activity and follows it to MainActivity. The
 * weekly test instead puts a baby straight into the injected singleton component and builds
 * MainActivity directly.
 */
package com.brileren.hbi.ui.journaling.main

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.ui.journaling.feeding.fragment.FeedingJournalFragment
import com.brileren.hbi.ui.journaling.main.viewholder.JournalingMainHeaderViewHolder
import com.brileren.hbi.ui.journaling.sleep.SleepJournalFragment
import com.brileren.hbi.HbiApplication
import com.brileren.hbi.R
import com.brileren.hbi.commSdk.api.data.baby.BabyResponseData
import com.brileren.hbi.di.SingletonC
import com.brileren.hbi.utils.DateUtils
import com.brileren.hbi.commSdk.api.ApiDate
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.ui.journal.JournalDayOverview
import com.brileren.hbi.ui.journaling.dailyoverview.DailyOverviewFragment
import com.brileren.hbi.ui.journaling.weeklyoverview.WeeklyOverviewFragmentViewModel
import com.brileren.hbi.ui.main.MainActivity
import com.brileren.hbi.utils.AppPreferences
import com.brileren.hbi.utils.SleepDateUtils
import com.brileren.hbi.waitFor
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** The journaling main screen and the daily overview it opens, from the boot, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class JournalingMainTest {
    /**
     * JUnit 4 makes a new test instance for each test method, so each test gets its own server
     * with empty collections.
     */
    private val server = BackendStandIn()

    /**
     * Runs after every test, including a failing one, so no server outlives its test.
     */
    @After
    fun stop() = server.close()

    /**
     * Gives the local time of whole hour h on the day daysAgo days before today, with the system
     * offset. For example, at(1, 9) is yesterday at 09:00. Because the hours are whole and local,
     * each entry falls inside the intended local day.
     */
    private fun at(daysAgo: Long, h: Int) =
        LocalDate.now().minusDays(daysAgo).atTime(h, 0).atZone(ZoneId.systemDefault()).toOffsetDateTime().toString()

    /** A journal starting at [time] (ISO-8601), its start in the backend's form. */
    private fun journal(type: String, time: String, build: JsonObject.() -> Unit = {}) =
        JsonObject().apply { addProperty("type", type); addProperty("startTime", ApiDate.format(Date.from(java.time.OffsetDateTime.parse(time).toInstant()))); build() }

    /** Boots the program with today's and yesterday's journal in the stand-in; returns the main activity. */
    private fun boot(): MainActivity {
        // The id "baby-1" is the key that the sleep logs and journals below are filed under. The
        // name "Ada" is what the header check reads. The picture URL points back at the server, so
        // the photo is fetched locally.
        server.babies.add(JsonObject().apply {
            addProperty("id", "baby-1"); addProperty("babyName", "Ada")
            add("pictures", JsonArray().apply { add(JsonObject().apply { addProperty("url", "${server.url}/images/ada.png") }) })
        })
        server.settings.addProperty("countryCode", "US")
        server.targetVersion.addProperty("targetVersion", "1.0.0")
        // One sleep session that starts today at 01:00 and lasts 7200 s. It is filed under the
        // baby id and then under today's start of day in ApiDate form. The day card shows it as
        // "2h 0m".
        server.sleepLogs.add("baby-1", JsonObject().apply {
            add(ApiDate.format(SleepDateUtils.startOfDay(Date())), JsonObject().apply {
                add("detailedLevels", JsonArray().apply {
                    add(JsonObject().apply { addProperty("sessionId", "s1"); addProperty("startTime", at(0, 1)); addProperty("stateDuration", 7200) })
                })
            })
        })
        // Today holds a 90 ml bottle at 02:00 and a wet diaper at 03:00. Yesterday holds a dirty
        // diaper at 09:00 and a wet one at 10:00. So today counts one change, and yesterday counts
        // two, one of them dirty.
        server.journals.add("baby-1", JsonArray().apply {
            add(journal("BOTTLEFEEDING", at(0, 2)) { add("data", JsonObject().apply { addProperty("amountMetric", 90) }) })
            add(journal("DIAPER", at(0, 3)) { addProperty("diaperType", "WET") })
            add(journal("DIAPER", at(1, 9)) { addProperty("diaperType", "DIRTY") })
            add(journal("DIAPER", at(1, 10)) { addProperty("diaperType", "WET") })
        })
        // Set before any activity starts, so the app's requests go to this server.
        AppPreferences.apiHost = server.url
        val app = RuntimeEnvironment.getApplication()
        // The launch intent comes from the manifest, and its activity class is loaded by name, so
        // the test starts whatever activity the package declares as launcher.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // The launcher opens the next activity asynchronously, so this waits until the shadow has
        // recorded a started intent.
        assertTrue(waitFor { shadowOf(launcher).peekNextStartedActivity() != null })
        // nextStartedActivity takes that recorded intent, so MainActivity is built with whatever
        // extras the launcher put in it.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
    }

    private fun ViewGroup.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun mainScreenShowsTheDayAndTheLastEntriesAndOpensTheDailyOverview() {
        val activity = boot()
        // The list counts as loaded once it has 8 items and the diaper shortcut at position 4
        // shows a value.
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Day card, header, five shortcuts and routines.
        assertTrue(waitFor { list.adapter?.itemCount == 8 && list.findViewHolderForAdapterPosition(4)?.itemView?.findViewById<TextView>(R.id.value)?.text?.isNotEmpty() == true })
        val card = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<JournalDayOverview>(R.id.dailyOverview)
        // Only today's 03:00 change is counted, so yesterday's two entries must not show up here.
        assertTrue(waitFor { card.text(R.id.valueLabel) == "1" })
        // The 7200 s session: 7200 / 3600 = 2 hours and 0 minutes.
        assertEquals("2h 0m", card.text(R.id.sleepSessionDurationText))
        // Built from the bottle's amountMetric of 90.
        assertEquals("90 ml", card.text(R.id.feedSessionDetailText))
        assertEquals("Ada", (list.findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup).text(R.id.headerTitle))
        // The header shows the baby's photo in its one photo view.
        val header = list.findViewHolderForAdapterPosition(1) as JournalingMainHeaderViewHolder
        // The photo has loaded once the drawable no longer comes from the placeholder resource.
        assertTrue(waitFor { shadowOf(header.photoView!!.drawable).createdFromResId != R.drawable.baby_photo_placeholder })
        assertEquals(1, header.itemView.findViewById<ViewGroup>(R.id.container).childCount)
        // The shortcuts: the last feeding and the last diaper change (today's, not yesterday's).
        assertEquals("Bottle", (list.findViewHolderForAdapterPosition(3)!!.itemView as ViewGroup).text(R.id.detail))
        assertEquals("Wet", (list.findViewHolderForAdapterPosition(4)!!.itemView as ViewGroup).text(R.id.detail))
        // Position 5 has no matching journal in the seed data, so it shows the empty text.
        assertEquals("Not logged yet", (list.findViewHolderForAdapterPosition(5)!!.itemView as ViewGroup).text(R.id.detail))

        // The day card opens the daily overview on today, five days loaded.
        (card.getChildAt(0)).performClick()
        // The current destination is the primary navigation fragment of the nav host's child
        // fragment manager.
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        assertTrue(waitFor { (host.childFragmentManager.primaryNavigationFragment as? DailyOverviewFragment)?.view?.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager)?.adapter?.itemCount == 5 })
        val overview = host.childFragmentManager.primaryNavigationFragment!!.requireView() as ViewGroup
        val pager = overview.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager)
        val dayCard = overview.findViewById<JournalDayOverview>(R.id.dayOverview)
        // Days run oldest first, so today is the last of the five pages, index 4.
        assertEquals(4, pager.currentItem)
        assertEquals("1", dayCard.text(R.id.valueLabel))

        // Paging back a day shows yesterday's two changes, and the days before it are loaded.
        pager.currentItem = 3
        // Moving to the first page loaded triggers five more days, which brings the pager from 5
        // to 10 pages.
        assertTrue(waitFor { pager.adapter!!.itemCount == 10 })
        assertTrue(waitFor { dayCard.text(R.id.valueLabel) == "2" })
        // The five new days are put in front, so yesterday moves from index 3 to 3 + 5 = 8 and
        // stays on screen.
        assertEquals(8, pager.currentItem)
        // Of yesterday's two changes, only the 09:00 one is dirty.
        assertEquals("1", dayCard.text(R.id.middleLabel))
        val summary = overview.findViewById<ViewGroup>(R.id.summary).findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(3, summary.adapter!!.itemCount)
    }

    @Test
    fun theSleepAndFeedingShortcutsOpenTheirJournals() {
        val activity = boot()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        // Waits until position 3 is laid out, so the holders clicked below exist.
        assertTrue(waitFor { list.adapter?.itemCount == 8 && list.findViewHolderForAdapterPosition(3) != null })
        // Position 2 is the shortcut that opens the sleep journal.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue(waitFor { host.childFragmentManager.primaryNavigationFragment is SleepJournalFragment })
        host.navController.popBackStack()
        // Looked up again on every call. After the pop, the main fragment gets a new view, so the
        // list found earlier would not hold the current holders.
        val shortcuts = { activity.findViewById<RecyclerView>(R.id.recycler_view)?.findViewHolderForAdapterPosition(3) }
        assertTrue(waitFor { host.childFragmentManager.primaryNavigationFragment is JournalingMainFragment && shortcuts() != null })
        // Position 3 is the feeding shortcut, the same one that showed "Bottle" in the first test.
        shortcuts()!!.itemView.performClick()
        assertTrue(waitFor { host.childFragmentManager.primaryNavigationFragment is FeedingJournalFragment })
    }

    @Test
    fun weeklyOverviewShowsTheWeeksTotalsAndPutsAFetchedWeekInItsPlace() {
        val weekStart = DateUtils.currentWeekStartCalendar().time
        // Turns a Date into an ISO-8601 string with the system offset, the form that journal()
        // parses.
        val iso = { date: Date -> java.time.OffsetDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault()).toString() }
        // Filed under "b1", the id put into the singleton component below. This test has no boot,
        // so the server's babies list stays empty.
        server.journals.add("b1", JsonArray().apply {
            // This week gets three changes: 10 h after the week start, and today at 01:00 and
            // 02:00. The fourth entry, 20 h before the week start, falls in last week.
            add(journal("DIAPER", iso(DateUtils.addHours(weekStart, 10))) { addProperty("diaperType", "WET") })
            add(journal("DIAPER", iso(DateUtils.addHours(DateUtils.startOfDay(Date()), 1))) { addProperty("diaperType", "DIRTY") })
            add(journal("DIAPER", iso(DateUtils.addHours(DateUtils.startOfDay(Date()), 2))) { addProperty("diaperType", "MIXED") })
            add(journal("DIAPER", iso(DateUtils.addHours(weekStart, -20))) { addProperty("diaperType", "WET") }) // last week
        })
        AppPreferences.apiHost = server.url
        val app = RuntimeEnvironment.getApplication() as HbiApplication
        (app.generatedComponent() as SingletonC).commonDataBaby.setBabies(listOf(BabyResponseData("b1")))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.weeklyOverviewFragment)
        // This week (after the not yet loaded week before it) with its three changes, two of them dirty.
        assertTrue(waitFor {
            val pager = host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.weeklyPager)
            // The only child of a ViewPager2 is its inner RecyclerView. Adapter position 1 is this
            // week, after the placeholder for last week at 0.
            pager?.currentItem == 1 && (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)
                ?.itemView?.findViewById<JournalDayOverview>(R.id.weeklyDayOverview)?.text(R.id.valueLabel) == "3"
        })
        val week = ((host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.weeklyPager))
            .getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<JournalDayOverview>(R.id.weeklyDayOverview)
        // DIRTY and MIXED both count here, while WET does not, giving 2 of the 3 changes.
        assertEquals("2", week.text(R.id.middleLabel))

        val fragment = host.childFragmentManager.primaryNavigationFragment!!
        // The model is obtained with the fragment as owner, and the test drives it directly
        // instead of through swipes.
        val viewModel = androidx.lifecycle.ViewModelProvider(fragment)[WeeklyOverviewFragmentViewModel::class.java]
        // Reads the state value on each call, because a new list is published rather than the old
        // one changed (see the identity check below).
        val weeks = { viewModel.weeklyOverviewItemsState.value }
        // Picking last week, still a placeholder before this week, fetches it: its one change shows.
        val lastWeek = DateUtils.previousWeekStart(weekStart)
        // Selects the seven days from last week's start to six days later.
        viewModel.onDateRangeSelected(lastWeek, DateUtils.addDays(lastWeek, 6))
        // The fetched week lands at index 1, with a new entry in front of it, so this week moves
        // from index 1 to 2.
        assertTrue(waitFor { weeks().size == 3 && !weeks()[1].dummy && weeks()[1].weekStart == lastWeek })
        assertEquals(1, viewModel.currentPosition)
        // Only the entry 20 h before this week's start falls in last week.
        assertEquals(1, weeks()[1].items.sumOf { day -> day.diaperSessions.orEmpty().size })
        // Once this week is loaded and shown, reloading last week puts it back in its own place.
        viewModel.onItemSelected(2)
        assertTrue(waitFor { !weeks()[2].dummy })
        val before = weeks()
        // Reloads the entry at index 1 (last week) while this week is selected, then waits for a
        // new list.
        viewModel.reloadCurrentItem(before[1])
        assertTrue(waitFor { weeks() !== before })
        // drop(1) skips the leading entry. Last week must come right before this week, not replace
        // it.
        assertEquals(listOf(lastWeek, weekStart), weeks().drop(1).map { it.weekStart })
        // This week's three changes survive the reload of last week.
        assertEquals(3, weeks()[2].items.sumOf { day -> day.diaperSessions.orEmpty().size })
    }
}
