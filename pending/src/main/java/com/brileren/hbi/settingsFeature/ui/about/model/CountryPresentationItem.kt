package com.brileren.hbi.settingsFeature.ui.about.model

import com.brileren.hbi.ui.termsofservices.data.Country

/**
 * isDividerVisible is a var because the adapter sets it from list position at bind time.
 */
data class CountryPresentationItem(
    val country: Country,
    val isSelected: Boolean,
    var isDividerVisible: Boolean
)
