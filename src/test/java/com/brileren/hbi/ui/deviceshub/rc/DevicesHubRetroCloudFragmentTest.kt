/*
 * Drives MainActivity to the RetroCloud devices hub, with devices seeded into BackendStandIn, and
 * checks what the hub renders and what its controls do. Each test seeds server.retroCloudDevices
 * before open(), because open() builds the activity and navigates at once, so the hub's load sees
 * only what is there by then. start() points AppPreferences.apiHost at the server before any
 * activity exists, and stop() closes the server after each test. Assertions poll with waitFor
 * because the outer list, the nested routines list and the bottom sheet all fill in after layout
 * passes, not at once.
 */
package com.brileren.hbi.ui.deviceshub.rc

import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.HbiApplication
import com.brileren.hbi.R
import com.brileren.hbi.di.SingletonC
import com.brileren.hbi.retrocloud.ui.actionstatus.fragment.ActionStatusBottomSheet
import com.brileren.hbi.retrocloud.ui.actionstatus.model.ActionStatusType
import com.brileren.hbi.retrocloud.ui.main.RetroCloudActivity
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.ui.deviceshub.model.DevicesLayoutType
import com.brileren.hbi.ui.main.MainActivity
import com.brileren.hbi.utils.AppPreferences
import com.brileren.hbi.waitFor
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter

/** The RetroCloud devices hub as MainActivity's graph hosts it, with the devices from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DevicesHubRetroCloudFragmentTest {
    /**
     * JUnit 4 makes a new test instance for each test method, so each test gets its own server and
     * seeded devices never carry over.
     */
    private val server = BackendStandIn()

    @Before
    fun start() {
        // This is set before open() builds any activity so that the hub's requests go to this
        // server's url.
        AppPreferences.apiHost = server.url
    }

    @After
    fun stop() = server.close()

    /**
     * Builds one device object with a name and a routines array of {name, order} objects, kept in
     * the order passed. For example, device("Nursery", "Bedtime" to 2, "Nap" to 1) gives two
     * routines with Bedtime first, and device("Kitchen") gives an empty array.
     */
    private fun device(name: String, vararg routines: Pair<String, Int>) = JsonObject().apply {
        addProperty("name", name)
        add("routines", JsonArray().apply {
            routines.forEach { (n, order) -> add(JsonObject().apply { addProperty("name", n); addProperty("order", order) }) }
        })
    }

    /**
     * Returns the activity together with the hub's list. The list is typed as View, so callers
     * cast it to RecyclerView.
     */
    private fun open(): Pair<MainActivity, View> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
            .navController.navigate(R.id.devicesHubRetroCloudFragment)
        // The recycler view is null until the navigated fragment has inflated its layout, so this
        // polls rather than reading the view straight after navigate.
        waitFor { activity.findViewById<View>(R.id.devices_hub_recycler_view) != null }
        return activity to activity.findViewById(R.id.devices_hub_recycler_view)
    }

    /**
     * Reads a TextView's text inside the row at position. The !! throws if that row has no bound
     * view holder yet, so callers wait for the holder first.
     */
    private fun RecyclerView.texts(position: Int, id: Int) =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheAccountsDevicesAndOpensOne() {
        server.retroCloudDevices.add(device("Nursery", "Bedtime" to 2, "Nap" to 1))
        server.retroCloudDevices.add(device("Kitchen"))
        val (activity, view) = open()
        val list = view as RecyclerView
        // The wait needs both the adapter count and a bound holder at position 1, because texts()
        // and the click below work on a laid-out row, not on adapter data.
        assertTrue(waitFor { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null })
        // Row 0 is Nursery because it was added to the server first.
        assertEquals("Nursery", list.texts(0, R.id.devices_hub_retro_list_name_text))
        assertEquals("2 of 4 routines", list.texts(0, R.id.devices_hub_retro_list_subtitle_text))
        val routines = list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<RecyclerView>(R.id.devices_hub_retro_list_routines_recycler)
        // The inner routines list binds in its own layout pass, so its second holder gets a
        // separate wait. That wait's result is not asserted; if the holder never binds, the !!
        // below fails.
        waitFor { routines.findViewHolderForAdapterPosition(1) != null }
        // Routines appear sorted by their order field: Nap (1) comes before Bedtime (2), the
        // reverse of the order they were seeded in.
        assertEquals(listOf("Nap", "Bedtime"), (0..1).map { (routines.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString() })
        // Kitchen was seeded with no routines, so its row shows the no-routines text.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<View>(R.id.devices_hub_retro_list_no_routines_text).visibility)
        // With at least one device, the empty-state layout stays hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.devices_hub_empty_state_layout).visibility)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The started intent is read right after the click with no wait, so the row click must
        // start the activity directly.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(RetroCloudActivity::class.java.name, intent.component!!.className)
        // The device name reaches RetroCloudActivity only through the EXTRA_DEVICE_NAME extra.
        assertEquals("Kitchen", intent.getStringExtra(RetroCloudActivity.EXTRA_DEVICE_NAME))
        // Building RetroCloudActivity from the recorded intent checks that this intent alone is
        // enough for it to show the device's name.
        val device = Robolectric.buildActivity(RetroCloudActivity::class.java, intent).setup().get()
        assertTrue(waitFor { device.findViewById<TextView>(R.id.retro_cloud_device_name)?.text == "Kitchen" })
    }

    @Test
    fun provisionWithNfcOnOpensTheActionStatusSheet() {
        // NFC hardware and the NFC system feature are switched on before open() so that they exist
        // when the activity is created.
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val (activity, _) = open()
        // The adapter is enabled only after open(), because getDefaultAdapter needs the activity
        // as its context.
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).setEnabled(true)
        // With NFC on, pressing the close button opens the provisioning status sheet.
        activity.findViewById<View>(R.id.devices_hub_close_button).performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        // The sheet is added to the nav host's child fragment manager, not the activity's. The
        // wait also requires the sheet's view, because requireView() reads it below.
        assertTrue(waitFor { host.childFragmentManager.fragments.any { it is ActionStatusBottomSheet && it.view != null } })
        // single() fails if the click added more than one sheet.
        val sheet = host.childFragmentManager.fragments.filterIsInstance<ActionStatusBottomSheet>().single()
        assertEquals(ActionStatusType.PROVISION, sheet.actionStatusType)
        assertEquals(activity.getString(R.string.action_status_provision),
            sheet.requireView().findViewById<TextView>(R.id.action_status_text).text.toString())
        // assertSame requires the sheet to hold the very appManager instance from the
        // application's singleton component.
        assertSame(((activity.application as HbiApplication).generatedComponent() as SingletonC).appManager, sheet.appManager)
    }

    @Test
    fun noDevicesShowsTheEmptyState() {
        // No devices are seeded here, so the server returns an empty list.
        val (activity, _) = open()
        val empty = activity.findViewById<View>(R.id.devices_hub_empty_state_layout)
        assertTrue(waitFor { empty.visibility == View.VISIBLE })
        // The content layout and the empty state are shown in turn, never both at once.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.devices_hub_content_layout).visibility)
    }

    @Test
    fun layoutToggleSwitchesToTheGridAndIsKept() {
        // One device is enough to give a row to look for in both layouts.
        server.retroCloudDevices.add(device("Nursery"))
        val (activity, view) = open()
        val list = view as RecyclerView
        assertTrue(waitFor { list.findViewHolderForAdapterPosition(0) != null })
        // The first press on the menu button switches the list to a grid.
        activity.findViewById<View>(R.id.devices_hub_menu_button).performClick()
        assertTrue(waitFor { list.layoutManager is GridLayoutManager && list.findViewHolderForAdapterPosition(0) != null })
        // The layout choice is kept by writing it to AppPreferences.
        assertEquals(DevicesLayoutType.GRID, AppPreferences.devicesLayoutType)
        // Grid cells use their own title view id, so reading it shows that the grid item layout is
        // the one bound.
        assertEquals("Nursery", list.texts(0, R.id.devices_hub_grid_title_view))
        // The button's selected state marks that the grid is on.
        assertTrue(activity.findViewById<View>(R.id.devices_hub_menu_button).isSelected)
        activity.findViewById<View>(R.id.devices_hub_menu_button).performClick()
        // A second press returns to a non-grid layout manager and stores LIST.
        assertTrue(waitFor { list.layoutManager !is GridLayoutManager })
        assertEquals(DevicesLayoutType.LIST, AppPreferences.devicesLayoutType)
    }
}
