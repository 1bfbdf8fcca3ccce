/*
 * Wraps two backend calls in ResponseProcessor flows: one lists the countries the app serves, the
 * other saves the user's country in the app settings.
 */
package com.brileren.hbi.networking.repository

import com.brileren.hbi.commSdk.api.ApiService
import com.brileren.hbi.commSdk.api.ResponseProcessor
import com.brileren.hbi.commSdk.api.data.settings.AppSettingsData
import com.brileren.hbi.ui.termsofservices.data.Country
import com.hbi.core.ViewState
import kotlinx.coroutines.flow.Flow

/** The countries the app serves, and the signed-in user's country. */
class CountryRepository(
    private val apiService: ApiService,
    private val responseProcessor: ResponseProcessor
) {
    fun getCountries(): Flow<ViewState<List<Country>>> = responseProcessor.process { apiService.getCountries() }

    /**
     * Only the country code is set; the other AppSettingsData fields take their defaults.
     */
    fun updateCountry(country: Country): Flow<ViewState<Unit>> =
        responseProcessor.process { apiService.updateSettings(AppSettingsData(countryCode = country.code)) }
}
