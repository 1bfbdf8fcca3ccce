package com.brileren.hbi.ui.intro

import com.brileren.hbi.networking.repository.CountryRepository
import com.brileren.hbi.utils.combine
import com.hbi.core.ViewState
import settings.SettingsRepository
import storage.AppStorage

class GetCountryAndSaveLocally(
    private val countryRepository: CountryRepository,
    private val settingsRepository: SettingsRepository
) {
    fun invoke() = combine(
        settingsRepository.getSettings(),
        countryRepository.getCountries()
    ) { appSettings, countries ->

        val countryIndex = countries.indexOfFirst { it.code == appSettings.countryCode }
        if (countryIndex != -1) {
            AppStorage.Local.setCountry(countries[countryIndex])
        }

        // Success is reported even when no country matched.
        ViewState.success(Unit)
    }
}
