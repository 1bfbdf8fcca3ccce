package com.brileren.hbi.ui.termsofservices

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.brileren.hbi.HbiApplication
import com.brileren.hbi.R
import com.brileren.hbi.di.SingletonC
import com.brileren.hbi.ui.main.MainActivity
import com.brileren.hbi.ui.signup.SignUpFragment
import com.brileren.hbi.ui.managedatacollection.fragment.SettingsCountryChangeDcmFragment
import com.brileren.hbi.appmanagement.AppConfig
import com.brileren.hbi.commSdk.api.data.tos.AgreementVersions
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.ui.intro.IntroActivity
import com.brileren.hbi.utils.AppPreferences
import com.google.gson.JsonObject
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
    /**
     * The agreement keys are built from this; for example, the key is en-US when the default
     * language is en, so the keys follow the locale the tests run under.
     */
    private val lang = Locale.getDefault().language

    @Before
    fun seed() {
        listOf(Triple("US", "United States", "NA"), Triple("DE", "Germany", "EU")).forEach { (code, name, region) ->
            server.countries.add(JsonObject().apply { addProperty("code", code); addProperty("name", name); addProperty("region", region) })
        }
        server.agreements.add("$lang-US", versions("us-1"))
        server.agreements.add("$lang-DE", versions("eu-2"))
        listOf("termsOfService", "terms", "legal").forEach { server.legalTexts.addProperty(it, "https://legal.example/$it") }
        // Reset before each test so a version left over from an earlier test cannot satisfy the
        // version waits.
        AppConfig.Agreements.Versions.current = AgreementVersions()
        AppPreferences.apiHost = server.url
    }

    @After
    fun stop() = server.close()

    /**
     * Builds one country's version set; for example, versions("us-1") gives tos-us-1, pp-us-1 and
     * c-us-1.
     */
    private fun versions(v: String) = JsonObject().apply {
        addProperty("termsOfService", "tos-$v"); addProperty("privacyPolicy", "pp-$v"); addProperty("consent", "c-$v")
    }


    /**
     * Returns the view of the fragment currently shown in the NavHostFragment with the given
     * container id; both the !! and requireView throw if there is no such fragment or view yet.
     */
    private fun termsView(activity: FragmentActivity, host: Int): View =
        (activity.supportFragmentManager.findFragmentById(host) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!.requireView()

    /** The launcher kept on the intro (the boot fails), its footer's terms continued to sign-up, filled in and sent. */
    private fun signUpFromTheFooter(): IntroActivity {
        server.failing.add("/us/me/v10/babies")
        val activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // The snackbar is waited for as the sign that the failed boot has settled before the
        // footer is clicked.
        assertTrue(waitFor { activity.findViewById<View>(com.google.android.material.R.id.snackbar_text) != null })
        activity.findViewById<View>(R.id.footer_text).performClick()
        // Waiting for tos-us-1 ensures the United States agreements have loaded before the form is
        // checked.
        assertTrue(waitFor { AppConfig.Agreements.Versions.current.termsOfService == "tos-us-1" })
        // The onboarding form: back shows and the country can be chosen.
        assertEquals(View.VISIBLE, termsView(activity, R.id.nav_host_fragment).findViewById<View>(R.id.back_button).visibility)
        assertEquals(View.VISIBLE, termsView(activity, R.id.nav_host_fragment).findViewById<View>(R.id.country_dropdown).visibility)

        termsView(activity, R.id.nav_host_fragment).findViewById<View>(R.id.continue_button).performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The test waits until the SignUpFragment is the primary fragment and has a view before
        // reading its fields.
        assertTrue(waitFor { (host.childFragmentManager.primaryNavigationFragment as? SignUpFragment)?.view != null })
        val signUp = termsView(activity, R.id.nav_host_fragment)
        // The country chosen on the terms form carries over to sign-up; its region, NA, later
        // shows up on the account.
        assertEquals("United States", signUp.findViewById<TextView>(R.id.country_text).text.toString())
        mapOf(R.id.first_name to "Ada", R.id.last_name to "Lovelace", R.id.email to "ada@example.org", R.id.password to "secret")
            .forEach { (id, text) -> signUp.findViewById<EditText>(id).setText(text) }
        signUp.findViewById<View>(R.id.sign_up_button).performClick()
        return activity
    }

    private fun signIn() = ((RuntimeEnvironment.getApplication() as HbiApplication).generatedComponent() as SingletonC).signInStandIn

    @Test
    fun footerTermsContinueToSignUpWhichSignsUpAndSendsTheAgreements() {
        val activity = signUpFromTheFooter()
        assertTrue(waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        // A started MainActivity marks a completed sign-up; unlike peek, nextStartedActivity also
        // removes the entry from the shadow's queue.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val account = signIn().accounts.single()
        assertEquals(listOf("Ada", "Lovelace", "ada@example.org", "NA"), listOf(account.firstName, account.lastName, account.email, account.region))
        assertEquals("tos-us-1", server.acceptedTerms.single().asJsonObject.getAsJsonObject("termsOfService")["version"].asString)
    }

    @Test
    fun anAgreementsErrorShowsAndSendingAgainKeepsTheAccount() {
        // Only the agreements post fails on the first send, so the screen stays and shows the
        // agreements error.
        server.failing.add("/us/me/v10/agreements")
        val activity = signUpFromTheFooter()
        assertTrue(waitFor { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == activity.getString(R.string.sign_up_agreements_error) })
        assertNull(shadowOf(activity).peekNextStartedActivity())

        // With the endpoint working again, sending a second time must still leave exactly one
        // account and one accepted-terms entry.
        server.failing.remove("/us/me/v10/agreements")
        termsView(activity, R.id.nav_host_fragment).findViewById<View>(R.id.sign_up_button).performClick()
        assertTrue(waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(1, signIn().accounts.size)
        assertEquals(1, server.acceptedTerms.size())
    }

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
        // Index 1 is expected to be Germany, the second seeded country, as the assertions that
        // follow confirm.
        dialog.listView.performItemClick(null, 1, 1L)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming reloads the agreements with tos-eu-2, the version seeded under the DE key,
        // and both the current and the initial country code become DE.
        assertTrue(waitFor { AppConfig.Agreements.Versions.current.termsOfService == "tos-eu-2" })
        assertEquals("Germany", select.text.toString())
        assertEquals("DE", AppPreferences.country!!.code)
        assertEquals("DE", AppPreferences.initialCountryCode)

        view.findViewById<View>(R.id.terms_link).performClick()
        assertTrue(waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        // The link opens the URL seeded under the terms key, not the ones under termsOfService or
        // legal.
        assertEquals("https://legal.example/terms", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun updateActivityShowsTheTermsOfTheCountryFromSettingsThenItsConsents() {
        // The two extras open the screen as from settings, with DE preselected.
        val intent = Intent(RuntimeEnvironment.getApplication(), TermsOfServiceUpdateActivity::class.java)
            .putExtra("country_selected", "DE").putExtra("settings_flow", true)
        val activity = Robolectric.buildActivity(TermsOfServiceUpdateActivity::class.java, intent).setup().get()
        assertTrue(waitFor { AppConfig.Agreements.Versions.current.termsOfService == "tos-eu-2" })
        val view = termsView(activity, R.id.tosUpdateFragmentContainerView)
        assertEquals("Germany", view.findViewById<Button>(R.id.select_button).text.toString())
        // Opened from settings, the dropdown is invisible and a close button is visible.
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.country_dropdown).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.close_button).visibility)

        // The app asks for consents, so continuing from settings opens the country-change consent screen.
        view.findViewById<View>(R.id.continue_button).performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.tosUpdateFragmentContainerView) as NavHostFragment
        assertTrue(waitFor { host.navController.currentDestination?.id == R.id.settingsCountryChangeDcmFragment })

        // Saving the consents ends the country change: the backend and the device hold the new country.
        assertTrue(waitFor {
            (host.childFragmentManager.primaryNavigationFragment as? SettingsCountryChangeDcmFragment)
                ?.let { runCatching { it.viewModel.consents }.isSuccess } == true
        })
        // Save is pressed only after the runCatching wait above has seen the consent fragment's
        // viewModel.consents read without throwing.
        termsView(activity, R.id.tosUpdateFragmentContainerView).findViewById<View>(R.id.secondButton).performClick()
        assertTrue(waitFor { activity.isFinishing })
        assertEquals("DE", server.settings["countryCode"].asString)
        assertEquals("Germany", AppPreferences.country!!.name)
        // A single accepted-terms entry with the DE version means the change posted the agreements
        // exactly once.
        assertEquals("tos-eu-2", server.acceptedTerms.single().asJsonObject.getAsJsonObject("termsOfService")["version"].asString)
    }
}
