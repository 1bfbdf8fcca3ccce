package com.brileren.hbi.commSdk.api.data.tos

import com.brileren.hbi.appmanagement.AppConfig

/** The versions of the agreements the user accepts, as posted to the backend. */
data class TermsToUpdate(
    val termsOfService: Agreement = Agreement(),
    val privacyPolicy: Agreement = Agreement(),
    val consent: Agreement = Agreement()
) {
    /**
     * Built by accepted() with only a version; details stays null.
     */
    data class Agreement(var version: String? = null, var details: String? = null)

    companion object {
        /** The versions loaded for the user's country (AppConfig), which the terms screen has the user accept. */
        fun accepted() = AppConfig.Agreements.Versions.current.let {
            // A version the backend left null goes out as an Agreement whose version is null.
            TermsToUpdate(Agreement(it.termsOfService), Agreement(it.privacyPolicy), Agreement(it.consent))
        }
    }
}
