/*
 * Passes the settings and the country list to a lambda, stores in AppPreferences the country whose
 * code matches the settings' country code, and returns a success state.
 */
package com.brileren.hbi.ui.intro

import com.brileren.hbi.networking.repository.CountryRepository
import com.brileren.hbi.networking.repository.SettingsRepository
import com.brileren.hbi.utils.AppPreferences
import com.brileren.hbi.utils.combine
import com.hbi.core.ViewState

class GetCountryAndSaveLocally(
    private val countryRepository: CountryRepository,
    private val settingsRepository: SettingsRepository
) {
    fun invoke() = combine(
        settingsRepository.getSettings(),
        countryRepository.getCountries()
    ) { appSettings, countries ->

        val countryIndex = countries.indexOfFirst { it.code == appSettings.countryCode }
        // The first matching country wins; with no match, the stored country stays unchanged and
        // success is still returned.
        if (countryIndex != -1) {
            AppPreferences.country = countries[countryIndex]
        }

        ViewState.success(Unit)
    }
}
