/*
 * Boots IntroActivity against a BackendStandIn seeded with one baby, a settings country code, two
 * countries and a target version, and checks what the boot loads and where it goes next. boot()
 * waits until the activity either finishes after starting MainActivity or shows an error snackbar.
 * Paths added to server.failing make those requests fail, which shows which boot steps are
 * optional and which stop the boot.
 */
package com.brileren.hbi.ui.intro

import com.brileren.hbi.R
import com.brileren.hbi.di.SingletonC
import com.brileren.hbi.HbiApplication
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.ui.main.MainActivity
import com.brileren.hbi.waitFor
import com.brileren.hbi.utils.AppPreferences
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroBootTest {
    private val server = BackendStandIn()

    @Before
    fun seed() {
        server.babies.add(JsonObject().apply { addProperty("id", "baby-1"); addProperty("babyName", "Ada") })
        // The code CA in settings is the key the boot matches against the country list below.
        server.settings.addProperty("countryCode", "CA")
        listOf("US" to "United States", "CA" to "Canada").forEach { (code, name) ->
            server.countries.add(JsonObject().apply { addProperty("code", code); addProperty("name", name); addProperty("region", "NA") })
        }
        server.targetVersion.addProperty("targetVersion", "2.0.0")
        AppPreferences.apiHost = server.url
    }

    @After
    fun stop() = server.close()

    private fun boot(): IntroActivity {
        val activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // The two outcomes are leaving for MainActivity or showing a snackbar. The wait's result
        // is not checked here; each test asserts the outcome it expects.
        waitFor { activity.isFinishing || activity.findViewById<android.view.View>(com.google.android.material.R.id.snackbar_text) != null }
        return activity
    }

    private fun component() = (RuntimeEnvironment.getApplication() as HbiApplication).generatedComponent() as SingletonC

    @Test
    fun bootLoadsDataThenOpensMainActivity() {
        val activity = boot()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The single seeded baby becomes the current baby.
        assertEquals("baby-1", component().commonDataBaby.babyId)
        assertEquals("2.0.0", AppPreferences.targetVersion)
        // Booting registers exactly one mobile device with the server.
        assertEquals(1, server.mobileDevices.size())
        // The settings step stores the user's country, as the settings name it.
        assertEquals("Canada", AppPreferences.country!!.name)
    }

    @Test
    fun failingReactionsAndSettingsStillBoot() {
        // Reactions and settings are both failing here, yet the boot still reaches MainActivity.
        server.failing.add("/cs/me/v10/user-reaction")
        server.failing.add("/us/me/v10/settings")
        assertEquals(MainActivity::class.java.name, shadowOf(boot()).nextStartedActivity.component!!.className)
    }

    @Test
    fun failingBabyDataStaysAndShowsTheError() {
        server.failing.add("/us/me/v10/babies")
        val activity = boot()
        // When baby data fails, no activity is started and the snackbar shows the boot_error
        // string.
        assertNull(shadowOf(activity).nextStartedActivity)
        val snackbarText = activity.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(activity.getString(R.string.boot_error), snackbarText.text.toString())
    }
}
