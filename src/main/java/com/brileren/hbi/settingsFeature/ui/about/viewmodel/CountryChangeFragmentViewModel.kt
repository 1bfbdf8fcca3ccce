/*
 * Holds the country list and selection state for a country-change screen. On success,
 * countriesFlow re-saves the stored country from the fetched entry with the same code.
 * filterCountries finds nothing until setAllCountries has supplied the loaded items. selectCountry
 * only builds a flow, and the stored country changes once that flow succeeds.
 */
package com.brileren.hbi.settingsFeature.ui.about.viewmodel

import com.brileren.hbi.BaseViewModel
import com.brileren.hbi.networking.repository.CountryRepository
import com.brileren.hbi.settingsFeature.ui.about.model.CountryPresentationItem as CountryItem
import com.brileren.hbi.ui.termsofservices.data.Country
import com.brileren.hbi.utils.AppPreferences
import com.brileren.hbi.utils.doOnSuccess
import com.hbi.core.ViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class CountryChangeFragmentViewModel @Inject constructor(private val countryRepository: CountryRepository): BaseViewModel()  {
    private val allCountries = ArrayList<CountryItem>()
    /**
     * filterCountries returns this list itself and clears it on each call, so a list returned
     * earlier changes when the filter runs again.
     */
    private val filteredCountries: ArrayList<CountryItem> = ArrayList<CountryItem>()


    var countryChanged = false
    var countrySelectionFlow: Flow<ViewState<Unit>>? = null

    val countriesFlow = countryRepository.getCountries().doOnSuccess {
        // Refreshes the saved country's name and region from the server list; nothing is saved
        // when no fetched code matches.
        it.firstOrNull { country ->
            country.code == AppPreferences.country?.code
        }?.let { country ->
            AppPreferences.saveCountry(
                country.code,
                country.name,
                country.region
            )
        }
    }

    // Filtering data
    fun filterCountries(text: String): ArrayList<CountryItem> {
        filteredCountries.clear()
            if (text.isEmpty()) {
                filteredCountries.addAll(allCountries)
            } else {
                for (item in allCountries) {
                    // Case-insensitive substring match, so "land" matches a name such as Finland.
                    if (item.country.name.contains(text, true)) {
                        filteredCountries.add(item)
                    }
                }
            }
        return filteredCountries
    }

    fun setAllCountries(countries: ArrayList<CountryItem>) {
        allCountries.clear()
        allCountries.addAll(countries)
    }


    fun selectCountry(country: Country){
        countrySelectionFlow = countryRepository.updateCountry(country).doOnSuccess { AppPreferences.country = country }
    }

}
