/*
 * Seeds a BackendStandIn with terms, privacy and EULA agreements, launches FullScreenDcmActivity
 * against it and turns on the scale consent from the screen. Saving should finish the activity and
 * update the privacy agreement on the server while keeping the other consents and every
 * translationId. It should also update the shared TermsOfServiceData map. The server must hold the
 * agreements and apiHost must be set before the activity starts, since the screen loads them when
 * launched.
 */
package com.brileren.hbi.ui.managedatacollection

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.brileren.hbi.R
import com.brileren.hbi.networking.model.CommonData.TermsOfServiceData
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.utils.AppPreferences
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.brileren.hbi.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DcmConsentScreenTest {
    /**
     * A new instance per test, so each test's agreements start from this seed.
     */
    private val server = BackendStandIn()

    private fun agreement(id: String) = JsonObject().apply { addProperty("translationId", id) }

    @Before
    fun seed() {
        // The consent map is static; clearing it lets the waitFor below see the screen's own load.
        TermsOfServiceData.consents.clear()
        server.userAgreements.add("terms", agreement("terms-7"))
        server.userAgreements.add("privacy", agreement("privacy-3").apply {
            add("consentData", JsonObject().apply {
                // Journal consent stored on, scale consent stored off.
                addProperty("TYPE_JOURNAL_AND_NOTES", true)
                addProperty("TYPE_SCALE", false)
            })
        })
        server.userAgreements.add("eula", agreement("eula-2"))
        AppPreferences.apiHost = server.url
    }

    @After
    fun stop() = server.close()


    @Test
    fun scaleConsentGivenOnTheFullScreenDcmIsSaved() {
        val app = RuntimeEnvironment.getApplication()
        // Started with an explicit intent for FullScreenDcmActivity and taken through its full
        // lifecycle by setup().
        val activity: FragmentActivity = Robolectric.buildActivity(
            FullScreenDcmActivity::class.java, Intent(app, FullScreenDcmActivity::class.java)
        ).setup().get()
        val scaleCard = activity.findViewById<View>(R.id.serializationCard)
        // The agreements load off the main thread; the wait ends when the consents are filled and
        // the scale card shows.
        waitFor { TermsOfServiceData.consents.isNotEmpty() && scaleCard.isShown }

        // Only the scale consent shows, as stored: off
        assertTrue(scaleCard.isShown)
        // The splash card stays hidden; only the scale card shows.
        assertFalse(activity.findViewById<View>(R.id.splashCard).isShown)
        val scaleSwitch = activity.findViewById<SwitchMaterial>(R.id.secondSwitch)
        // Off, matching the stored false.
        assertFalse(scaleSwitch.isChecked)

        scaleSwitch.performClick()
        // Switch toggled on, then saved with the second button; the screen is expected to finish
        // afterwards.
        activity.findViewById<View>(R.id.secondButton).performClick()
        waitFor { activity.isFinishing }

        assertTrue(activity.isFinishing)
        val privacy = server.userAgreements.getAsJsonObject("privacy")
        // Scale is now on and the journal consent keeps its true.
        assertTrue(privacy.getAsJsonObject("consentData")["TYPE_SCALE"].asBoolean)
        assertTrue(privacy.getAsJsonObject("consentData")["TYPE_JOURNAL_AND_NOTES"].asBoolean)
        // Both translationIds come back unchanged.
        assertEquals("privacy-3", privacy["translationId"].asString)
        assertEquals("terms-7", server.userAgreements.getAsJsonObject("terms")["translationId"].asString)
        // The local consent map reflects the new consent too.
        assertTrue(TermsOfServiceData.hasConsent(com.brileren.hbi.ui.managedatacollection.enums.ConsentType.TYPE_SCALE))
    }
}
