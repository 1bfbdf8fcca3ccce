/*
 * Shows StickyBottomSheetDialogFragment over MainActivity with a pushID argument and checks that
 * the sticky seeded under that id on the BackendStandIn appears as Compose text.
 */
package com.brileren.hbi.stickies

import androidx.core.os.bundleOf
import com.brileren.hbi.composeTexts
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.ui.main.MainActivity
import com.brileren.hbi.utils.AppPreferences
import com.brileren.hbi.waitFor
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StickyBottomSheetTest {
    private val server = BackendStandIn()

    @After
    fun stop() = server.close()

    @Test
    fun showsTheStickyOfThePush() {
        // The US locale selects the "en" stickies, which is where s1 is stored.
        Locale.setDefault(Locale.US)
        server.stickies.add("en", JsonObject().apply {
            add("s1", JsonObject().apply {
                addProperty("title", "Swaddle tips")
                addProperty("content", "Keep the hips loose.")
                addProperty("analyticsName", "swaddle")
            })
        })
        AppPreferences.apiHost = server.url
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val sheet = StickyBottomSheetDialogFragment().apply { arguments = bundleOf("pushID" to "s1") }
        sheet.show(activity.supportFragmentManager, "sticky")
        // Reads the sheet's Compose texts, or an empty list while its view does not exist yet.
        val shown = { sheet.view?.let { composeTexts(it) }.orEmpty() }
        waitFor { "Keep the hips loose." in shown() }

        assertTrue(shown().containsAll(listOf("Swaddle tips", "Keep the hips loose.")))
    }
}
