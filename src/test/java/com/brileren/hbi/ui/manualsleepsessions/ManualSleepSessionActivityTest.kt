package com.brileren.hbi.ui.manualsleepsessions

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.brileren.hbi.HbiApplication
import com.brileren.hbi.commSdk.api.data.baby.BabyResponseData
import com.brileren.hbi.composeNodes
import com.brileren.hbi.di.SingletonC
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.ui.manualsleepsessions.activity.ManualSleepSessionActivity
import com.brileren.hbi.utils.AppPreferences
import com.brileren.hbi.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The manual sleep screen runs a timer session through the stand-in: start, stop, submit. */
@RunWith(RobolectricTestRunner::class)
class ManualSleepSessionActivityTest {
    private val server = BackendStandIn()

    @After
    fun stop() = server.close()

    /**
     * Returns the first matching node or null, so callers can poll until the node appears.
     */
    private fun View.node(matches: (SemanticsNode) -> Boolean) = composeNodes(this).firstOrNull(matches)
    private fun View.tagged(tag: String) = node { it.config.getOrElse(SemanticsProperties.TestTag) { "" } == tag }
    private fun View.texted(text: String) = node { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } }
    /**
     * Throws instead of returning null when the node has no click action, which fails the test at
     * that point.
     */
    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun aTimerSessionStartsAndIsSubmitted() {
        // The host and the baby list, holding the single id b1 and set on the app's singleton
        // component, are both in place before the activity is built.
        AppPreferences.apiHost = server.url
        ((RuntimeEnvironment.getApplication() as HbiApplication).generatedComponent() as SingletonC).commonDataBaby.setBabies(listOf(BabyResponseData("b1")))
        val controller = Robolectric.buildActivity(ManualSleepSessionActivity::class.java).setup()
        val root = controller.get().window.decorView

        assertTrue(waitFor { root.tagged("ManualSleepSessionControlButtonPlay") != null })
        root.tagged("ManualSleepSessionControlButtonPlay")!!.click()
        assertTrue(waitFor { server.runningSessions.has("b1") && root.tagged("ManualSleepSessionControlButtonStop") != null })
        root.tagged("ManualSleepSessionControlButtonStop")!!.click()
        assertTrue(waitFor { root.texted("Submit") != null })
        root.texted("Submit")!!.click()
        assertTrue(waitFor { server.manualSessions.getAsJsonArray("b1")?.size() == 1 && controller.get().isFinishing })
        assertTrue(server.manualSessions.getAsJsonArray("b1")[0].asJsonObject.has("endTime"))

        // Destroying the activity and idling the main looper runs the queued main-thread work
        // before the next test starts.
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
