package com.brileren.hbi.commSdk.api.data.tos

/** The versions of the agreements the user accepts, as posted to the backend. */
data class TermsToUpdate(
    val termsOfService: Agreement = Agreement(),
    val privacyPolicy: Agreement = Agreement(),
    val consent: Agreement = Agreement()
) {
    data class Agreement(var version: String? = null, var details: String? = null)
}
