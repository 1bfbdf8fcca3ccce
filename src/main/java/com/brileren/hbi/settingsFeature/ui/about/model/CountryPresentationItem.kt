package com.brileren.hbi.settingsFeature.ui.about.model

import com.brileren.hbi.ui.termsofservices.data.Country

/**
 * isDividerVisible is a var because the adapter sets it from list position at bind time;
 * isSelected, because the screen marks the user's current country after building the list.
 */
data class CountryPresentationItem(
    val country: Country,
    var isSelected: Boolean = false,
    var isDividerVisible: Boolean = false
)
