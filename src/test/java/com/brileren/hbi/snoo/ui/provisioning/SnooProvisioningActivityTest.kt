/*
 * Builds SnooProvisioningActivity before each test, with the API host set to a BackendStandIn, and
 * walks its navigation graph: the consents step, the SNOO+ activation step and the block screen.
 * Views are read through getters on the controller and the NavHostFragment. Compose content is
 * found through the semantics of the activity's content view with composeNodes and composeTexts.
 * The activation test moves the step between states by setting its view model's input directly.
 */
package com.brileren.hbi.snoo.ui.provisioning

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.brileren.hbi.R
import com.brileren.hbi.commSdk.ble.FastProvisioningParseInput
import com.brileren.hbi.composeNodes
import com.brileren.hbi.composeTexts
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.snoo.ui.SnooProvisioningActivity
import com.brileren.hbi.ui.provisioning.snooplus.viewmodel.ProvisioningSnooPlusActivationFragmentViewModel
import com.brileren.hbi.utils.AppPreferences
import com.brileren.hbi.waitFor
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog

/** The SNOO provisioning steps in their activity: consents first, then the SNOO+ activation; the block screen. */
@RunWith(RobolectricTestRunner::class)
class SnooProvisioningActivityTest {
    private val server = BackendStandIn()
    private lateinit var controller: ActivityController<SnooProvisioningActivity>
    /**
     * These are getters rather than stored values, so each read sees the current activity and
     * navigation state.
     */
    private val activity get() = controller.get()
    private val navController get() =
        (activity.supportFragmentManager.findFragmentById(R.id.snooProvisioningHostFragment) as NavHostFragment).navController
    private val root get() = activity.findViewById<View>(android.R.id.content)

    @Before
    fun start() {
        AppPreferences.apiHost = server.url
        controller = Robolectric.buildActivity(SnooProvisioningActivity::class.java).setup()
    }

    @After
    fun stop() {
        controller.destroy()
        // After destroy, tasks on the main looper that fall due within one second are run before
        // the server closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        server.close()
    }

    /**
     * Takes the first Compose node whose content descriptions include the text and calls its click
     * action directly. No match throws, and a node without a click action fails on the !!.
     */
    private fun click(description: String) = composeNodes(root).first {
        it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }.contains(description)
    }.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun consentsLeadToTheActivationStepWhichShowsItsStateBlocks() {
        assertEquals(R.id.snooProvisioningDcmFragment, navController.currentDestination!!.id)
        assertTrue(waitFor { activity.findViewById<View>(R.id.secondButton)?.isShown == true })
        activity.findViewById<View>(R.id.secondButton).performClick()
        assertTrue(waitFor { navController.currentDestination!!.id == R.id.provisioningSnooPlusActivationFragment })
        // Accepting the consents sends at least one user agreement to the server.
        assertTrue(server.userAgreements.size() > 0)

        val step = activity.supportFragmentManager.findFragmentById(R.id.snooProvisioningHostFragment)!!.childFragmentManager.fragments.single()
        // The provider is built on the shown step fragment's own store, so the test can push
        // inputs into the value that screen observes.
        val viewModel = ViewModelProvider(step)[ProvisioningSnooPlusActivationFragmentViewModel::class.java]
        assertTrue(waitFor { "Activate SNOO+" in composeTexts(root) })
        assertFalse("Scan barcode" in composeTexts(root))
        viewModel.fastProvisioningParseInput.value = FastProvisioningParseInput.error
        // The error input shows the failure text and brings up the Scan barcode action.
        assertTrue(waitFor { composeTexts(root).containsAll(listOf("SNOO+ could not be activated.", "Scan barcode")) })
        viewModel.fastProvisioningParseInput.value = FastProvisioningParseInput.activationButtonPressed
        // activationButtonPressed shows the activated text and removes Scan barcode again.
        assertTrue(waitFor { "SNOO+ is activated." in composeTexts(root) && "Scan barcode" !in composeTexts(root) })

        click("Snoo plus provisioning close button")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closingTheConsentsAsksThenTheBehaviourFinishesTheActivity() {
        assertTrue(waitFor { activity.findViewById<View>(R.id.eighthButton)?.isShown == true })
        activity.findViewById<View>(R.id.eighthButton).performClick()
        // The eighth button opens a confirmation dialog, and the activity finishes only after its
        // positive button is pressed.
        val popup = ShadowDialog.getLatestDialog() as AlertDialog
        assertFalse(activity.isFinishing)
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { activity.isFinishing })
    }

    @Test
    fun theBlockScreensCloseFinishesItsActivity() {
        // The block screen is reached by navigating to it directly, without passing through the
        // consents.
        navController.navigate(R.id.snooProvisioningBlockFragment)
        assertTrue(waitFor { "SNOO setup is not possible now" in composeTexts(root) })
        click("back")
        assertTrue(activity.isFinishing)
    }
}
