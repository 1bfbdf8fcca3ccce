package com.brileren.hbi.ui.termsofservices

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.brileren.hbi.R
import com.brileren.hbi.appmanagement.AppConfig
import com.brileren.hbi.commSdk.api.data.tos.AgreementVersions
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.ui.intro.IntroActivity
import com.brileren.hbi.utils.AppPreferences
import com.google.gson.JsonObject
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.brileren.hbi.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TermsOfServiceTest {
    private val server = BackendStandIn()
    private val lang = Locale.getDefault().language

    @Before
    fun seed() {
        listOf(Triple("US", "United States", "NA"), Triple("DE", "Germany", "EU")).forEach { (code, name, region) ->
            server.countries.add(JsonObject().apply { addProperty("code", code); addProperty("name", name); addProperty("region", region) })
        }
        server.agreements.add("$lang-US", versions("us-1"))
        server.agreements.add("$lang-DE", versions("eu-2"))
        listOf("termsOfService", "terms", "legal").forEach { server.legalTexts.addProperty(it, "https://legal.example/$it") }
        AppConfig.Agreements.Versions.current = AgreementVersions()
        AppPreferences.apiHost = server.url
    }

    @After
    fun stop() = server.close()

    private fun versions(v: String) = JsonObject().apply {
        addProperty("termsOfService", "tos-$v"); addProperty("privacyPolicy", "pp-$v"); addProperty("consent", "c-$v")
    }


    private fun termsView(activity: FragmentActivity, host: Int): View =
        (activity.supportFragmentManager.findFragmentById(host) as NavHostFragment).childFragmentManager.fragments.first().requireView()

    @Test
    fun introCardOpensTheTermsWhereTheChosenCountrysAgreementsLoad() {
        server.failing.add("/us/me/v10/babies")
        val activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        assertTrue(waitFor { activity.findViewById<View>(com.google.android.material.R.id.snackbar_text) != null })

        activity.findViewById<View>(R.id.action_card).performClick()
        assertTrue(waitFor { AppConfig.Agreements.Versions.current.termsOfService == "tos-us-1" })
        val view = termsView(activity, R.id.nav_host_fragment)
        val select = view.findViewById<Button>(R.id.select_button)
        assertEquals("United States", select.text.toString())
        assertEquals("US", AppPreferences.country!!.code)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.back_button).visibility)

        select.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 1, 1L)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { AppConfig.Agreements.Versions.current.termsOfService == "tos-eu-2" })
        assertEquals("Germany", select.text.toString())
        assertEquals("DE", AppPreferences.country!!.code)
        assertEquals("DE", AppPreferences.initialCountryCode)

        view.findViewById<View>(R.id.terms_link).performClick()
        assertTrue(waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals("https://legal.example/terms", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun updateActivityShowsTheTermsOfTheCountryFromSettingsThenItsConsents() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TermsOfServiceUpdateActivity::class.java)
            .putExtra("country_selected", "DE").putExtra("settings_flow", true)
        val activity = Robolectric.buildActivity(TermsOfServiceUpdateActivity::class.java, intent).setup().get()
        assertTrue(waitFor { AppConfig.Agreements.Versions.current.termsOfService == "tos-eu-2" })
        val view = termsView(activity, R.id.tosUpdateFragmentContainerView)
        assertEquals("Germany", view.findViewById<Button>(R.id.select_button).text.toString())
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.country_dropdown).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.close_button).visibility)

        // The app asks for consents, so continuing from settings opens the country-change consent screen.
        view.findViewById<View>(R.id.continue_button).performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.tosUpdateFragmentContainerView) as NavHostFragment
        assertTrue(waitFor { host.navController.currentDestination?.id == R.id.settingsCountryChangeDcmFragment })
    }
}
