package com.brileren.hbi.commSdk.api.data.tos

/** The current versions of the agreements for a locale, as the backend gives them. */
data class AgreementVersions(
    val termsOfService: String? = null,
    val privacyPolicy: String? = null,
    val consent: String? = null
)
