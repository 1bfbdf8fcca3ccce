/*
 * Builds SnooDeviceHubViewModel from a real MainActivity and drives it through SnooDeviceStandIn,
 * the remote communication source from the app's singleton component. The tests check the states
 * the view model derives and the commands it publishes. start() sets the API host, seeds one baby
 * with the motion limiter on, starts status monitoring and only then registers the device's serial
 * with initCommunication. status is a getter, so every read calls findDeviceStatus again and sees
 * the latest value. Offline detection depends on time, which the tests move forward by idling
 * Robolectric's main looper instead of sleeping.
 */
package com.brileren.hbi.ui.deviceshub.snoo

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.brileren.hbi.HbiApplication
import com.brileren.hbi.commSdk.api.data.baby.BabyResponseData
import com.brileren.hbi.commSdk.datasource.SnooDeviceStandIn
import com.brileren.hbi.commSdk.snoo.model.Command
import com.brileren.hbi.commSdk.snoo.model.SnooStatus
import com.brileren.hbi.commSdk.snoo.model.State
import com.brileren.hbi.communication.snoo.model.SnooDeviceModel
import com.brileren.hbi.di.SingletonC
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.snoo.ui.model.SnooLocalState
import com.brileren.hbi.ui.deviceshub.model.SnooHubItem
import com.brileren.hbi.ui.deviceshub.viewmodel.SnooDeviceHubViewModel
import com.brileren.hbi.ui.main.MainActivity
import com.brileren.hbi.utils.AppPreferences
import com.brileren.hbi.waitFor
import java.time.Duration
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

/** The SNOO hub view model, made by the program's components, over the SNOO device stand-in. */
@RunWith(RobolectricTestRunner::class)
class SnooDeviceHubViewModelTest {
    private val server = BackendStandIn()
    /**
     * The component comes from this test's application, so each test sees its own device and baby
     * data.
     */
    private val component = (RuntimeEnvironment.getApplication() as HbiApplication).generatedComponent() as SingletonC
    /**
     * This getter casts on every read; the cast throws if the component does not provide a
     * SnooDeviceStandIn.
     */
    private val device get() = component.remoteCommunicationDataSource as SnooDeviceStandIn
    private lateinit var viewModel: SnooDeviceHubViewModel

    @Before
    fun start() {
        AppPreferences.apiHost = server.url
        // The motionLimiter setting on this baby is why stateRules expects LEVEL3_ML rather than
        // plain level 3.
        component.commonDataBaby.setBabies(listOf(BabyResponseData("b1", "Mia", settings = BabyResponseData.Settings(motionLimiter = true))))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        viewModel = ViewModelProvider(activity)[SnooDeviceHubViewModel::class.java]
        // Status monitoring starts before the device is registered below.
        viewModel.startStatusMonitoring()
        viewModel.initCommunication(listOf(SnooHubItem(SnooDeviceModel(device.serialNumber))), "")
    }

    @After
    fun stop() = server.close()

    private val status get() = viewModel.findDeviceStatus(device.serialNumber)

    @Test
    fun turnsTheDevicesMessagesIntoStatesAndPublishesCommands() {
        // The device's first message moves the hub from its initial state to ONLINE.
        assertTrue(waitFor { status.localState == SnooLocalState.ONLINE })
        assertTrue(!status.isOffline && !status.isSuspended)

        viewModel.startSnoo(device.serialNumber)
        assertTrue(waitFor { status.localState == SnooLocalState.BASELINE })
        // Starting publishes START_SNOO on a channel named "ControlCommand." followed by the
        // serial. The state moves to BASELINE, which counts as running.
        assertEquals(Command.START_SNOO, device.published.last().message.command)
        assertEquals("ControlCommand.${device.serialNumber}", device.published.last().channel)
        assertTrue(status.isRunning)

        // changeState pushes a new state from the device side; the view model picks it up without
        // any call from the test.
        device.changeState(State.SUSPENDED)
        assertTrue(waitFor { status.isSuspended })

        // A silent device is offline once its pings go unanswered.
        device.online = false
        viewModel.sendLevelUp(device.serialNumber)
        // Advancing the main looper by 40 seconds runs the delayed ping timeouts without waiting
        // in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
        assertTrue(status.isOffline)
        // The published statusState carries the same offline status in its second slot.
        assertEquals(viewModel.statusState.value.second, status)

        // Back online, a new hub (a new activity's view model; the SNOO is cached as offline) follows the device again.
        device.online = true
        // Each activity has its own ViewModelProvider store, so a second MainActivity gives a new
        // SnooDeviceHubViewModel rather than the one built in start().
        val next = ViewModelProvider(Robolectric.buildActivity(MainActivity::class.java).setup().get())[SnooDeviceHubViewModel::class.java]
        next.startStatusMonitoring()
        next.initCommunication(listOf(SnooHubItem(SnooDeviceModel(device.serialNumber))), "")
        // The new hub must show the device online and still suspended, which is the state it was
        // set to before it went silent.
        assertTrue(waitFor { next.findDeviceStatus(device.serialNumber).let { !it.isOffline && it.isSuspended } })
    }

    @Test
    fun stateRules() {
        assertTrue(waitFor { status.localState == SnooLocalState.ONLINE })
        val serial = device.serialNumber
        // Builds a SnooStatus for this serial from a state machine of current, up and down states.
        // t fills both time fields, and clips is the last argument, true by default.
        fun message(state: State, t: Long, up: State = State.NONE, down: State = State.NONE, clips: Boolean = true) = SnooStatus(
            serial, SnooStatus.StateMachine(state.name, up.name, down.name, 1_000L), 1_000L, t, t, clips
        )
        // now is a minute ahead of the clock, so these messages are newer than anything the device
        // has sent already.
        val now = System.currentTimeMillis() + 60_000
        // With the motion limiter on, level 3 shows as the limited level; the transitions are kept.
        viewModel.onStatusUpdate(serial, message(State.LEVEL3, now, up = State.LEVEL4, down = State.LEVEL2, clips = false))
        assertEquals(SnooLocalState.LEVEL3_ML, status.localState)
        // The down transition from the message is stored even though the shown state is remapped.
        assertEquals(State.LEVEL2, status.downTransition)
        // Sending clips as false is what makes isClipsDisengaged true.
        assertTrue(status.isClipsDisengaged && status.isRunning && status.isMotionLimiterOn)
        // An older message than the last one is dropped.
        viewModel.onStatusUpdate(serial, message(State.LEVEL1, now - 1))
        assertEquals(SnooLocalState.LEVEL3_ML, status.localState)
        // Level down asks for the down transition, and no other command goes out until a status answers.
        device.online = false
        viewModel.sendLevelDown(serial)
        viewModel.stopSnoo(serial)
        // No status arrives while the device is offline, so stopSnoo publishes nothing. The last
        // published message still carries LEVEL2, the down transition from the LEVEL3 message.
        assertEquals(State.LEVEL2, device.published.last().message.state)
        viewModel.onStatusUpdate(serial, message(State.TIMEOUT, now + 1))
        assertEquals(SnooLocalState.TIMEOUT, status.localState)
        // TIMEOUT ends the session: it clears isRunning and the session start time.
        assertTrue(!status.isRunning && status.sessionStartTime == null)
        viewModel.stopSnoo(serial)
        // Once a status has answered, stop is published, and it asks for ONLINE.
        assertEquals(State.ONLINE, device.published.last().message.state)
    }
}
