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
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface

/** The SNOO log screen opened with its device: the summary tab lists the stand-in's sessions of today, and deletes one. */
@RunWith(RobolectricTestRunner::class)
class SnooLogActivityTest {
    private val server = BackendStandIn()
    private val today = SleepDateUtils.startOfDay(Date())

    @After
    fun stop() = server.close()

    private fun level(sessionId: String, hour: Int) = JsonObject().apply {
        addProperty("level", "BASELINE")
        addProperty("sessionId", sessionId)
        addProperty("stateDuration", 1800)
        addProperty("startTime", java.time.OffsetDateTime.ofInstant(java.time.Instant.ofEpochMilli(today.time + hour * 3_600_000L), java.time.ZoneId.systemDefault()).toString())
    }

    @Test
    fun summaryListsTheDaysSessionsAndDeletesOne() {
        server.sleepLogs.add("b1", JsonObject().apply {
            add(ApiDate.format(today), JsonObject().apply {
                add("detailedLevels", JsonArray().apply { add(level("s1", 1)); add(level("s2", 3)) })
                addProperty("totalSleep", 3600)
            })
        })
        AppPreferences.apiHost = server.url
        val app = RuntimeEnvironment.getApplication() as HbiApplication
        (app.generatedComponent() as SingletonC).commonDataBaby.setBabies(listOf(BabyResponseData("b1")))

        val intent = Intent(app, SnooLogActivity::class.java).putExtra("snoo_device_logs_model_key", SnooDeviceModel())
        val activity = Robolectric.buildActivity(SnooLogActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.sleep_summary_recycler_view)
        // The add row, then one row per session.
        assertTrue(waitFor { list.adapter?.itemCount == 3 && list.findViewHolderForAdapterPosition(2) != null })
        assertTrue((list.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text == activity.getString(R.string.summary_add_sleep_session))

        // NavHostFragment > JournalOverviewLogFragment > SnooLogFragment > the summary tab.
        val summary = (1..3).fold(activity.supportFragmentManager.fragments.single()) { f, _ -> f.childFragmentManager.fragments.single() }
            as SnooSleepSummaryFragment
        SwipeDeleteListener(summary).onClick(1)
        waitFor { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { list.adapter?.itemCount == 2 })
        assertEquals("s2", summary.snooSleepSummaryAdapter.items[1].sessionId)
        assertEquals(1, server.sleepLogs.getAsJsonObject("b1").getAsJsonObject(ApiDate.format(today)).getAsJsonArray("detailedLevels").size())
    }
}
