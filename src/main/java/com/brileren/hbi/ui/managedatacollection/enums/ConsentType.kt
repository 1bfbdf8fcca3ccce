package com.brileren.hbi.ui.managedatacollection.enums

/** The data-collection consents a user can give. */
enum class ConsentType { TYPE_JOURNAL_AND_NOTES, TYPE_SCALE, TYPE_SLEEP_DATA }

/** Writes one consent into the consents sent with the privacy policy. */
fun setConsent(consentData: MutableMap<String, Boolean>, type: ConsentType, value: Boolean) {
    // The key is the constant's name, so renaming a constant changes the key that is sent.
    consentData[type.name] = value
}
