package com.brileren.hbi.settingsFeature.ui.appsettings

/** Which device sections the app settings screen shows. */
data class AppSettingsPreferencesData(val hasScale: Boolean, val hasSnoo: Boolean)
