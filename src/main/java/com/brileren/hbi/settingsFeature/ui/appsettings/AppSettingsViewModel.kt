package com.brileren.hbi.settingsFeature.ui.appsettings

import androidx.lifecycle.ViewModel

/** The app-settings screen's view model; the screen is not in the first commit and it has no members. */
class AppSettingsViewModel : ViewModel()
