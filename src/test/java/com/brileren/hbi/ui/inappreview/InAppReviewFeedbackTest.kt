/*
 * Shows the feedback bottom sheet over MainActivity, types a message and sends it, then checks
 * what BackendStandIn received and that the sheet closed. Compose nodes are found by test tag and
 * driven through their semantics actions, not through touch. The lambda passed to the constructor
 * sets succeeded, and that flag is what the test waits on before reading server.feedback.
 */
package com.brileren.hbi.ui.inappreview

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.brileren.hbi.composeNodes
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.ui.inappreview.fragment.InAppReviewFeedbackBottomSheetDialogFragment
import com.brileren.hbi.ui.main.MainActivity
import com.brileren.hbi.utils.AppPreferences
import com.brileren.hbi.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InAppReviewFeedbackTest {
    private val server = BackendStandIn()

    @After
    fun stop() = server.close()

    /**
     * A node with no test tag counts as the empty string. first throws if no node carries the tag.
     */
    private fun InAppReviewFeedbackBottomSheetDialogFragment.node(tag: String) =
        composeNodes(requireView()).first { it.config.getOrElse(SemanticsProperties.TestTag) { "" } == tag }

    @Test
    fun feedbackIsSentWithTheAppVersionAndClosesTheSheet() {
        AppPreferences.apiHost = server.url
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var succeeded = false
        val sheet = InAppReviewFeedbackBottomSheetDialogFragment("settings") { succeeded = true }
        sheet.show(activity.supportFragmentManager, "feedback")
        waitFor { sheet.view != null }

        sheet.node("feedbackText").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("More white noise, please"))
        // The send button is polled until it has an OnClick action and is no longer marked
        // Disabled after the text is entered.
        waitFor { sheet.node("sendFeedback").config.contains(SemanticsActions.OnClick) && SemanticsProperties.Disabled !in sheet.node("sendFeedback").config }
        sheet.node("sendFeedback").config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { succeeded }

        assertTrue(succeeded)
        assertEquals(1, server.feedback.size())
        val sent = server.feedback[0].asJsonObject
        assertEquals("More white noise, please", sent["text"].asString)
        // The app version is sent along with the text, and under this test it reads v1.0.
        assertEquals("v1.0", sent["appVersion"].asString)
        // Dismissal can still be pending, so the wait accepts either removing or detached. The
        // assertion after it requires the sheet to be fully detached.
        waitFor { sheet.isRemoving || !sheet.isAdded }
        assertFalse(sheet.isAdded)
    }
}
