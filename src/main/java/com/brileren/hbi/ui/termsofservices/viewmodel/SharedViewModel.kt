package com.brileren.hbi.ui.termsofservices.viewmodel

import androidx.lifecycle.ViewModel

/** What the terms screens of one activity share: the country chosen elsewhere, and where the flow goes on. */
class SharedViewModel : ViewModel() {
    /**
     * Plain fields, not saved state: after process death they are back to empty and false.
     */
    private var countryCode = ""
    private var settingsFlow = false
    private var consentsAvailable = false

    /** The country the terms are shown for; empty when the screens choose it themselves. */
    fun getCountryCode() = countryCode

    fun setCountryCode(code: String) {
        countryCode = code
    }

    /**
     * When true, the flow goes on only if consents are available.
     */
    fun setSettingsFlow(fromSettings: Boolean) {
        settingsFlow = fromSettings
    }

    fun setConsentsAvailable(available: Boolean) {
        consentsAvailable = available
    }

    /** Opened from settings, where the user changed the country. */
    fun isCountryChange() = settingsFlow

    /** Whether a consent screen follows the terms; from settings only when there are consents to ask for. */
    fun shouldContinueNavigation() = !settingsFlow || consentsAvailable
}
