/*
 * Follows a silent SNOO from its row in the devices hub to the screen that row opens, reading
 * Compose output through the composeTexts and composeNodes helpers. The device is set offline and
 * its serial added to server.snooDevices before MainActivity is built, so the hub's first load
 * already lists it. Idling the main looper for 40 seconds lets the row turn OFFLINE. Tapping the
 * row opens the offline screen, which then updates when the device comes back suspended.
 */
package com.brileren.hbi.ui.deviceshub.snoo

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.fragment.NavHostFragment
import com.brileren.hbi.HbiApplication
import com.brileren.hbi.R
import com.brileren.hbi.commSdk.api.data.baby.BabyResponseData
import com.brileren.hbi.commSdk.datasource.SnooDeviceStandIn
import com.brileren.hbi.commSdk.snoo.model.State
import com.brileren.hbi.composeNodes
import com.brileren.hbi.composeTexts
import com.brileren.hbi.di.SingletonC
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.ui.main.MainActivity
import com.brileren.hbi.utils.AppPreferences
import com.brileren.hbi.waitFor
import com.google.gson.JsonObject
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The SNOO's row in the devices hub (MainActivity's graph) and the state screen its tap opens. */
@RunWith(RobolectricTestRunner::class)
class SnooHubRowTest {
    private val server = BackendStandIn()

    @After
    fun stop() = server.close()

    @Test
    fun aSilentSnooShowsOfflineAndOpensTheOfflineScreenWhichFollowsIt() {
        AppPreferences.apiHost = server.url
        val component = (RuntimeEnvironment.getApplication() as HbiApplication).generatedComponent() as SingletonC
        component.commonDataBaby.setBabies(listOf(BabyResponseData("b1", "Mia")))
        val device = component.remoteCommunicationDataSource as SnooDeviceStandIn
        device.online = false
        server.snooDevices.add(JsonObject().apply { addProperty("serialNumber", device.serialNumber) })

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
            .navController.navigate(R.id.devicesHubRetroCloudFragment)
        val list = { activity.findViewById<View>(R.id.devices_hub_recycler_view) }
        // The row title is built from the baby's name, so the wait looks for "Mia's SNOO" from the
        // baby set above.
        assertTrue(waitFor { list() != null && "Mia's SNOO" in composeTexts(list()) })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
        assertTrue(waitFor { "OFFLINE" in composeTexts(list()) })

        // The row is tapped by invoking the OnClick semantics action of the first node that has
        // one, not by a touch event.
        composeNodes(list()).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // The opened screen is searched from the content root, because it is outside the hub list.
        val root = activity.findViewById<View>(android.R.id.content)
        assertTrue(waitFor { "Wake up your SNOO" in composeTexts(root) })

        // The dashboard follows its SNOO while it shows.
        device.online = true
        device.changeState(State.SUSPENDED)
        assertTrue(waitFor { "SNOO is suspended" in composeTexts(root) })

        // Destroying the activity and then idling for a second lets work scheduled during teardown
        // run inside this test.
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
