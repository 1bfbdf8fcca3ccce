/*
 * Seeds three countries and a user country of CA on the BackendStandIn, then runs IntroActivity
 * once so the boot stores that country. Each test opens MainActivity, navigates to the country
 * change destination and waits until all three rows are bound. The tests cover the search filter,
 * a pick from the user's own region, which is saved at once, and a pick from another region, which
 * starts the terms screen and leaves the server setting unchanged.
 */
package com.brileren.hbi.settingsFeature.ui.about

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.settingsFeature.adapter.CountryChangeAdapter
import com.brileren.hbi.ui.intro.IntroActivity
import com.brileren.hbi.ui.main.MainActivity
import com.brileren.hbi.utils.AppPreferences
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.brileren.hbi.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The country change screen as MainActivity hosts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CountryChangeFragmentTest {
    private val server = BackendStandIn()

    @Before
    fun seed() {
        // US and CA share the region NA, while DE is in EU; the two click tests rely on this
        // split.
        listOf(Triple("US", "United States", "NA"), Triple("CA", "Canada", "NA"), Triple("DE", "Germany", "EU")).forEach { (code, name, region) ->
            server.countries.add(JsonObject().apply { addProperty("code", code); addProperty("name", name); addProperty("region", region) })
        }
        server.settings.addProperty("countryCode", "CA")
        AppPreferences.apiHost = server.url
        // The boot stores the user's country, from the settings.
        val launcher = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // The intro activity finishing is taken as the end of its boot.
        waitFor { launcher.isFinishing }
    }

    @After
    fun stop() = server.close()


    private fun open(): Pair<MainActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.countryChangeFragment)
        waitFor { host.childFragmentManager.primaryNavigationFragment is CountryChangeFragment && host.childFragmentManager.primaryNavigationFragment?.view != null }
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Position 2 must also have a holder, not just a count of 3, so that the tests can click
        // any row.
        waitFor { list.adapter!!.itemCount == 3 && list.findViewHolderForAdapterPosition(2) != null }
        return activity to list
    }

    /**
     * Returns null while no snackbar is shown, which lets callers wait for one to appear.
     */
    private fun MainActivity.snackbarText() = findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun searchTextFiltersTheCountries() {
        val (activity, list) = open()
        val adapter = list.adapter as CountryChangeAdapter
        assertEquals("CA", adapter.items.single { it.isSelected }.country.code)
        // "an" matches Canada and Germany but not United States, and idling the main looper lets
        // the filter apply before the check.
        activity.viewModel.up_enableCountrySelectionSearchText.value = "an"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Canada", "Germany"), adapter.items.map { it.country.name })
        activity.viewModel.up_enableCountrySelectionSearchText.value = ""
        assertEquals(3, adapter.itemCount)
    }

    @Test
    fun countryOfTheSameRegionIsSaved() {
        val (activity, list) = open()
        // Row 0 is United States, in the same region as the stored CA, so the choice is written to
        // the server settings and to AppPreferences.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { activity.snackbarText() != null }
        assertEquals("US", server.settings["countryCode"].asString)
        assertEquals("United States", AppPreferences.country!!.name)
        assertEquals(activity.getString(R.string.profile_baby_profile_saved), activity.snackbarText())
    }

    @Test
    fun countryOfAnotherRegionOpensTheTerms() {
        val (activity, list) = open()
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.brileren.hbi.ui.termsofservices.TermsOfServiceUpdateActivity", intent.component!!.className)
        assertEquals("DE", intent.getStringExtra("country_selected"))
        assertTrue(intent.getBooleanExtra("settings_flow", false))
        // The server still holds CA, because the pick from another region changes nothing there.
        assertEquals("CA", server.settings["countryCode"].asString)
    }
}
