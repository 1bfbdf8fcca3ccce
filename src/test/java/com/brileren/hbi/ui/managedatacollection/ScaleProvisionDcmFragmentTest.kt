package com.brileren.hbi.ui.managedatacollection

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import com.brileren.hbi.R
import com.brileren.hbi.communication.scale.model.ScaleDeviceModel
import com.brileren.hbi.networking.model.CommonData.TermsOfServiceData
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.ui.main.MainActivity
import com.brileren.hbi.utils.AppPreferences
import com.brileren.hbi.waitFor
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The scale provisioning consent (`ScaleProvisionDcmFragment`) in MainActivity's graph, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ScaleProvisionDcmFragmentTest {
    private val server = BackendStandIn()

    @Before
    fun seed() {
        // The consent list is shared across tests, so clearing it keeps leftover consents from
        // satisfying the wait for loaded consents.
        TermsOfServiceData.consents.clear()
        server.userAgreements.add("terms", JsonObject().apply { addProperty("translationId", "terms-7") })
        server.userAgreements.add("privacy", JsonObject().apply {
            addProperty("translationId", "privacy-3")
            add("consentData", JsonObject().apply { addProperty("TYPE_SCALE", false) })
        })
        AppPreferences.apiHost = server.url
    }

    @After
    fun stop() = server.close()

    @Test
    fun scaleConsentIsSubmittedAndTheStepGoesOnToTheDashboard() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        val nav = host.navController
        nav.navigate(R.id.dataCollectionScaleFragment, bundleOf("scaleModelArgument" to ScaleDeviceModel()))
        // No card (and no switch to turn) shows before the consents are loaded.
        host.childFragmentManager.executePendingTransactions()
        assertFalse(activity.findViewById<View>(R.id.serializationCard).isVisible)
        assertTrue(waitFor { TermsOfServiceData.consents.isNotEmpty() && activity.findViewById<View>(R.id.serializationCard)?.isShown == true })
        assertFalse(activity.findViewById<View>(R.id.splashCard).isShown)

        activity.findViewById<SwitchMaterial>(R.id.secondSwitch).performClick()
        activity.findViewById<View>(R.id.secondButton).performClick()
        assertTrue(waitFor { nav.currentDestination?.id == R.id.scaleDashboardFragment })

        val privacy = server.userAgreements.getAsJsonObject("privacy")
        // The privacy entry was seeded with TYPE_SCALE false, so true here comes from the switch,
        // and its translationId is still privacy-3.
        assertTrue(privacy.getAsJsonObject("consentData")["TYPE_SCALE"].asBoolean)
        assertEquals("privacy-3", privacy["translationId"].asString)
    }
}
