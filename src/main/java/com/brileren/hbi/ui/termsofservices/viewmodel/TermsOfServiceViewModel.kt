/*
 * Keeps the state of a terms-of-service screen (the country list, the chosen country and view
 * visibility flags) and passes on flows from the country and terms repositories. getCountriesFlow
 * fills arrayOfCountries and picks the first selection from the stored code. updateSelectedCountry
 * later applies selectedCountryIndex. When autoSubmit is true, both paths save the choice through
 * saveCountry. Until the countries load, selectedCountry holds the placeholder Country(""), which
 * getLocaleCode and submitAgreements also read.
 */
package com.brileren.hbi.ui.termsofservices.viewmodel

import android.view.View
import com.brileren.hbi.BaseViewModel
import com.brileren.hbi.appmanagement.AppConfig
import com.brileren.hbi.commSdk.api.data.tos.TermsToUpdate
import com.brileren.hbi.networking.repository.CountryRepository
import com.brileren.hbi.networking.repository.TermsAndAgreementsRepository
import com.brileren.hbi.ui.termsofservices.data.Country
import com.brileren.hbi.ui.termsofservices.interactors.UpdateUserAgreementsAndUpdateCountry
import com.brileren.hbi.utils.AppPreferences
import com.hbi.core.ViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class TermsOfServiceViewModel @Inject constructor(
    private val countryRepository: CountryRepository,
    private val termsRepository: TermsAndAgreementsRepository,
    private val updateAgreementsUseCase: UpdateUserAgreementsAndUpdateCountry,
) : BaseViewModel() {
    var autoSubmit = true

    var arrayOfCountries = ArrayList<Country>()

    val selectedCountry = MutableStateFlow(Country(""))


    /**
     * This is read once at construction, so a country saved afterwards by saveCountry does not
     * change a later getCountriesFlow selection.
     */
    var countryCode = AppPreferences.country?.code

    val loadingState = MutableStateFlow(false)

    var selectedCountryIndex = 0

    var countrySelectionLocked = false

    fun saveCountry() {
        AppPreferences.apply {
            country = selectedCountry.value
            // Once countrySelectionLocked is true, initialCountryCode keeps its earlier value
            // while country still updates.
            if (!countrySelectionLocked)
                initialCountryCode = selectedCountry.value.code
        }
    }


    var selectedPositionState = MutableStateFlow(View.VISIBLE)

    var firstVisibleItemState = MutableStateFlow(View.INVISIBLE)

    var scrollPositionState = MutableStateFlow(View.INVISIBLE)


    /**
     * selectedCountryIndex must be inside arrayOfCountries; with an empty list, index 0 throws
     * IndexOutOfBoundsException.
     */
    fun updateSelectedCountry() {
        selectedCountry.value = arrayOfCountries[selectedCountryIndex]
        if (autoSubmit) {
            saveCountry()
        }
    }

    /**
     * With device language "en" and selected code "DE", this gives "en-DE".
     */
    fun getLocaleCode() =
        "${Locale.getDefault().language}-${selectedCountry.value.code}"

    fun getCountriesFlow() = countryRepository.getCountries()
        .onEach {
            // Non-success states and empty lists leave the list and selection unchanged; each
            // state still goes downstream through toUnit.
            if (it is ViewState.Success) {
                if (it.data.isNotEmpty()) {
                    arrayOfCountries.clear()
                    arrayOfCountries.addAll(it.data)
                    // Fall back to US when the stored country code is not in the list
                    val code = arrayOfCountries.firstOrNull { c -> c.code == countryCode }
                        ?.code ?: "US"
                    // indexOfFirst gives -1 if "US" is also missing from the list; the first
                    // entry is used in that case.
                    selectedCountryIndex =
                        arrayOfCountries.indexOfFirst { country -> country.code == code }
                            .coerceAtLeast(0)
                    selectedCountry.value = arrayOfCountries[selectedCountryIndex]

                    if (autoSubmit) {
                        saveCountry()
                    }
                }
            }
        }
        .map { it.toUnit() }


    fun getTermsOfServiceFlow() = termsRepository.getTermsOfService()


    fun getLegalTextFlow() = termsRepository.getLegalText()

    fun getTermsTextFlow() = termsRepository.getTermsText()

    fun getAgreementsFlow() = termsRepository.getAgreements(getLocaleCode())

    /**
     * selectedCountry.value is read when this is called, with the versions from AppConfig; privacy
     * policy details are sent as null.
     */
    fun submitAgreements() =
        updateAgreementsUseCase(TermsToUpdate().apply {
            val versions = AppConfig.Agreements.Versions.current
            termsOfService.version = versions.termsOfService
            privacyPolicy.version = versions.privacyPolicy
            privacyPolicy.details = null
            consent.version = versions.consent
        }, selectedCountry.value)


    companion object
}
