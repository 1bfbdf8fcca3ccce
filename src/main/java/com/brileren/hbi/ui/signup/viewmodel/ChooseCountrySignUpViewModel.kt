/*
 * Holds the state for picking a country during sign-up. A plain mutable list of countries and a
 * country code are kept beside flows for the country names and the current selection. The names
 * can only be written inside the class, because the public flow is read-only. The selection flow
 * is public and mutable, so any holder of the view model can set it.
 */
package com.brileren.hbi.ui.signup.viewmodel

import com.brileren.hbi.BaseViewModel
import com.brileren.hbi.networking.repository.CountryRepository
import com.brileren.hbi.ui.termsofservices.data.Country
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ChooseCountrySignUpViewModel @Inject constructor(
    val countryRepository: CountryRepository
) : BaseViewModel() {

    var countries = ArrayList<Country>()
    /**
     * Only this class can push new name lists; outside code reads them through countryNames.
     */
    private val countryNamesState = MutableStateFlow<ArrayList<String>>(java.util.ArrayList())
    val countryNames = countryNamesState.asStateFlow()
    val selectedCountry = MutableStateFlow(Country(""))
    /**
     * Read once, when the view model is built, from the default locale's region; a later locale
     * change does not update it.
     */
    var countryCode = Locale.getDefault().country

    companion object
}
