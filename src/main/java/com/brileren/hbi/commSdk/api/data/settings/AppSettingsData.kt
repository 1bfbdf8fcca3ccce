package com.brileren.hbi.commSdk.api.data.settings

/** The signed-in user's settings, as the backend gives them. */
data class AppSettingsData(
    val countryCode: String? = null
)
