package com.brileren.hbi.ui.termsofservices

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.brileren.hbi.HbiApplication
import com.brileren.hbi.commSdk.api.data.tos.TermsToUpdate
import com.brileren.hbi.di.SingletonC
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.ui.signup.viewmodel.ChooseCountrySignUpViewModel
import com.brileren.hbi.ui.termsofservices.data.Country
import com.brileren.hbi.utils.AppPreferences
import com.hbi.core.ViewState
import com.google.gson.JsonObject
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TermsInteractorsTest {
    private val server = BackendStandIn()
    /**
     * These are getters, so every read goes to the current Robolectric application and its
     * component.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val component get() = (app as HbiApplication).generatedComponent() as SingletonC

    @Before
    fun seed() {
        server.countries.add(JsonObject().apply { addProperty("code", "DE"); addProperty("name", "Germany"); addProperty("region", "EU") })
        server.settings.addProperty("countryCode", "DE")
        AppPreferences.apiHost = server.url
    }

    @After
    fun stop() = server.close()

    /**
     * Blocks until the flow completes and keeps its final state; last() throws if the flow emitted
     * nothing.
     */
    private fun <T> Flow<ViewState<T>>.result() = runBlocking { toList().last() }

    @Test
    fun interactorsDoTheirCalls() {
        assertTrue(component.getCountryAndSaveLocally().invoke().result().isSuccess)
        assertEquals(Country("DE", "Germany", "EU"), AppPreferences.country)

        assertTrue(component.sendLinkForPasswordReset()("ada@example.com").result().isSuccess)
        assertEquals("ada@example.com", server.passwordResets[0].asJsonObject["email"].asString)

        runBlocking { component.userLoggedFromSharedAccountSaveUserCase().execute(true).toList() }
        assertTrue(app.getSharedPreferences("hbi_preferences", Context.MODE_PRIVATE).getBoolean("shared_account", false))

        val activity = Robolectric.buildActivity(TermsOfServiceUpdateActivity::class.java, Intent()).setup().get()
        val signUp = ViewModelProvider(activity)[ChooseCountrySignUpViewModel::class.java]
        assertEquals(Locale.getDefault().country, signUp.countryCode)
        assertSame(component.commonData, signUp.commonData)
    }

    @Test
    fun agreementsAndCountryUpdateSucceedsOnlyWhenBothDo() {
        val update = component.updateUserAgreementsAndUpdateCountry()
        val terms = TermsToUpdate().apply { termsOfService.version = "tos-2" }
        val us = Country("US", "United States", "NA")

        assertTrue(update(terms, us).result().isSuccess)
        assertEquals("US", server.settings["countryCode"].asString)
        assertEquals(1, server.acceptedTerms.size())

        // With the settings request failing, the whole update reports an error. The same holds
        // below for the agreements request. Clearing the list after each case leaves the next call
        // unaffected.
        server.failing.add("/us/me/v10/settings")
        assertTrue(update(terms, us).result().isError)
        server.failing.clear()

        server.failing.add("/us/me/v10/agreements")
        assertTrue(update(terms, Country("DE")).result().isError)
        server.failing.clear()

        // A null country still succeeds and leaves the preset US in place. The accepted-terms
        // count covers every earlier call as well, and the third entry carries a termsOfService
        // object.
        server.settings.addProperty("countryCode", "US")
        assertTrue(update(terms, null).result().isSuccess)
        assertEquals("US", server.settings["countryCode"].asString)
        assertEquals(3, server.acceptedTerms.size())
        assertFalse(server.acceptedTerms[2].asJsonObject["termsOfService"].isJsonNull)
    }
}
